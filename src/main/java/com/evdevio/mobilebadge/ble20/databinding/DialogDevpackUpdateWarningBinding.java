/*
 * Holds typed references to a dialog layout's views: an OK button, a "do not show again" checkbox
 * and two text views under a LinearLayout root. inflate builds the view tree and hands it to bind,
 * which looks up each view by id. bind either returns a new holder or throws, naming the first id
 * it could not find.
 */
package com.evdevio.mobilebadge.ble20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdevio.mobilebadge.ble20.R;

public final class DialogDevpackUpdateWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bDialogDevPackUpgradeOK;

  @NonNull
  public final CheckBox cbDialogDevPackUpgradeDoNotShowAgain;

  @NonNull
  public final TextView dialogWarningDevpackUpgradeText;

  @NonNull
  public final TextView dialogWarningDevpackUpgradeTile;

  /**
   * Only bind creates instances, and only after all four lookups have succeeded.
   */
  private DialogDevpackUpdateWarningBinding(@NonNull LinearLayout rootView,
      @NonNull Button bDialogDevPackUpgradeOK,
      @NonNull CheckBox cbDialogDevPackUpgradeDoNotShowAgain,
      @NonNull TextView dialogWarningDevpackUpgradeText,
      @NonNull TextView dialogWarningDevpackUpgradeTile) {
    this.rootView = rootView;
    this.bDialogDevPackUpgradeOK = bDialogDevPackUpgradeOK;
    this.cbDialogDevPackUpgradeDoNotShowAgain = cbDialogDevPackUpgradeDoNotShowAgain;
    this.dialogWarningDevpackUpgradeText = dialogWarningDevpackUpgradeText;
    this.dialogWarningDevpackUpgradeTile = dialogWarningDevpackUpgradeTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevpackUpdateWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevpackUpdateWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the view by hand, so the returned root
    // is the layout's own view rather than the parent. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_devpack_update_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevpackUpdateWarningBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's id.
    // Success returns from inside the block, so the code after it runs only when a view is
    // missing.
    missingId: {
      id = R.id.b_DialogDevPackUpgradeOK;
      Button bDialogDevPackUpgradeOK = rootView.findViewById(id);
      if (bDialogDevPackUpgradeOK == null) {
        break missingId;
      }

      id = R.id.cb_DialogDevPackUpgradeDoNotShowAgain;
      CheckBox cbDialogDevPackUpgradeDoNotShowAgain = rootView.findViewById(id);
      if (cbDialogDevPackUpgradeDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.dialogWarningDevpackUpgradeText;
      TextView dialogWarningDevpackUpgradeText = rootView.findViewById(id);
      if (dialogWarningDevpackUpgradeText == null) {
        break missingId;
      }

      id = R.id.dialogWarningDevpackUpgradeTile;
      TextView dialogWarningDevpackUpgradeTile = rootView.findViewById(id);
      if (dialogWarningDevpackUpgradeTile == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other type throws ClassCastException.
      return new DialogDevpackUpdateWarningBinding((LinearLayout) rootView, bDialogDevPackUpgradeOK,
          cbDialogDevPackUpgradeDoNotShowAgain, dialogWarningDevpackUpgradeText,
          dialogWarningDevpackUpgradeTile);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
