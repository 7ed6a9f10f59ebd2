// Stand-in for AndroidPicker (cn.qqtheme.framework, com.github.gzu-liyujiang:AndroidPicker), a
// small replacement written from the app's calls: a dialog that lists the items (a WheelItem by its
// name, others by toString), starts at the last pick and reports the item picked.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.qqtheme.framework.entity.WheelItem;

import java.util.List;

public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items;
    private OnItemPickListener<T> listener;
    private int selected;

    /** The list is read each time the picker is shown, so later changes to it are shown. */
    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nameOf(items.get(i));
        }
        final int[] choice = {selected < names.length ? selected : 0};
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, choice[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choice[0] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (choice[0] < items.size()) {
                            selected = choice[0];
                            if (listener != null) {
                                listener.onItemPicked(selected, items.get(selected));
                            }
                        }
                    }
                })
                .show();
    }

    static String nameOf(Object item) {
        return item instanceof WheelItem ? ((WheelItem) item).getName() : String.valueOf(item);
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
