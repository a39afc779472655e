/*
 * Binds the about layout, a LinearLayout root holding five TextViews. Both inflate overloads
 * inflate the layout and pass the root to bind, which finds each view by ID and either returns a
 * binding holding them all or throws.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdevio.mobilebadge.ble20.R;

public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAppName;

  @NonNull
  public final TextView aboutCopyright;

  @NonNull
  public final TextView aboutLinkAppDeveloper;

  @NonNull
  public final TextView aboutUsage;

  @NonNull
  public final TextView aboutVersion;

  private AboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutAppName,
      @NonNull TextView aboutCopyright, @NonNull TextView aboutLinkAppDeveloper,
      @NonNull TextView aboutUsage, @NonNull TextView aboutVersion) {
    this.rootView = rootView;
    this.aboutAppName = aboutAppName;
    this.aboutCopyright = aboutCopyright;
    this.aboutLinkAppDeveloper = aboutLinkAppDeveloper;
    this.aboutUsage = aboutUsage;
    this.aboutVersion = aboutVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the layout; when attachToParent is true it is added once by
    // addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // A break from this labelled block skips the return and reaches the throw with id still
    // holding the ID that failed; for example, if only about_usage is missing, the three earlier
    // lookups pass and the message names about_usage.
    missingId: {
      id = R.id.about_app_name;
      TextView aboutAppName = rootView.findViewById(id);
      if (aboutAppName == null) {
        break missingId;
      }

      id = R.id.about_copyright;
      TextView aboutCopyright = rootView.findViewById(id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.about_link_app_developer;
      TextView aboutLinkAppDeveloper = rootView.findViewById(id);
      if (aboutLinkAppDeveloper == null) {
        break missingId;
      }

      id = R.id.about_usage;
      TextView aboutUsage = rootView.findViewById(id);
      if (aboutUsage == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = rootView.findViewById(id);
      if (aboutVersion == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AboutBinding((LinearLayout) rootView, aboutAppName, aboutCopyright,
          aboutLinkAppDeveloper, aboutUsage, aboutVersion);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
