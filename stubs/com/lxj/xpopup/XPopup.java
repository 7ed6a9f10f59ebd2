// Stand-in for XPopup (com.lxj:xpopup), a small replacement written from the app's calls: the
// bottom list popup is a plain dialog at the bottom of the screen that lists the items and reports
// the chosen one.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Icons and dragging are not drawn; a checked position of -1 marks no item.
         */
        public AlertDialog asBottomList(CharSequence title, final String[] data, int[] iconIds,
                int checkedPosition, boolean enableDrag, final OnSelectListener selectListener) {
            DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (selectListener != null) {
                        selectListener.onSelect(which, data[which]);
                    }
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
            if (checkedPosition >= 0) {
                builder.setSingleChoiceItems(data, checkedPosition, onClick);
            } else {
                builder.setItems(data, onClick);
            }
            AlertDialog dialog = builder.create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }
    }
}
