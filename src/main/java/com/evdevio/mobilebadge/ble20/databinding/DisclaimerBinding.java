/*
 * Holds typed references to the disclaimer layout: a LinearLayout root with a heading text view, a
 * body text view and a scroll view. inflate creates the layout and calls bind, which returns the
 * holder or throws NullPointerException naming the first missing view id.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdevio.mobilebadge.ble20.R;

public final class DisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView disclaimerHead;

  @NonNull
  public final ScrollView disclaimerScrollView;

  private DisclaimerBinding(@NonNull LinearLayout rootView, @NonNull TextView disclaimer,
      @NonNull TextView disclaimerHead, @NonNull ScrollView disclaimerScrollView) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.disclaimerHead = disclaimerHead;
    this.disclaimerScrollView = disclaimerScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so the root returned is always the
    // layout's own view. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order; the first miss leaves the block with id set to that view.
    missingId: {
      id = R.id.disclaimer;
      TextView disclaimer = rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.disclaimer_head;
      TextView disclaimerHead = rootView.findViewById(id);
      if (disclaimerHead == null) {
        break missingId;
      }

      id = R.id.disclaimer_scroll_view;
      ScrollView disclaimerScrollView = rootView.findViewById(id);
      if (disclaimerScrollView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DisclaimerBinding((LinearLayout) rootView, disclaimer, disclaimerHead,
          disclaimerScrollView);
    }
    // This line is reached only after a break. It reports the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
