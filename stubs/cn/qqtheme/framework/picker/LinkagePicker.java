// Stand-in for AndroidPicker (cn.qqtheme.framework, com.github.gzu-liyujiang:AndroidPicker), a
// small replacement written from the app's calls: a dialog with two or three side-by-side lists,
// where the first column's choice fills the second (and the second's the third), that opens where
// it was left and reports the items picked.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.qqtheme.framework.entity.LinkageFirst;
import cn.qqtheme.framework.entity.LinkageSecond;

import java.util.ArrayList;
import java.util.List;

public class LinkagePicker<Fst extends LinkageFirst<Snd>, Snd extends LinkageSecond<Trd>, Trd> {

    private final Activity activity;
    private final Provider<Fst, Snd, Trd> provider;
    private float[] weights = {1f, 1f, 1f};
    private OnPickListener<Fst, Snd, Trd> listener;
    private final int[] selected = new int[3];

    public LinkagePicker(Activity activity, Provider<Fst, Snd, Trd> provider) {
        this.activity = activity;
        this.provider = provider;
    }

    /** Weights of the columns from the first; columns not given keep weight 1. */
    public void setColumnWeight(float... columnWeights) {
        System.arraycopy(columnWeights, 0, weights, 0, Math.min(columnWeights.length, weights.length));
    }

    public void setOnPickListener(OnPickListener<Fst, Snd, Trd> listener) {
        this.listener = listener;
    }

    public void show() {
        final int columns = provider.isOnlyTwo() ? 2 : 3;
        final ListView[] lists = new ListView[columns];
        LinearLayout row = new LinearLayout(activity);
        int height = (int) (240 * activity.getResources().getDisplayMetrics().density);
        for (int c = 0; c < columns; c++) {
            lists[c] = new ListView(activity);
            lists[c].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            row.addView(lists[c], new LinearLayout.LayoutParams(0, height, weights[c]));
            final int column = c;
            lists[c].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[column] = position;
                    for (int next = column + 1; next < columns; next++) {
                        selected[next] = 0;
                        fill(lists, next);
                    }
                }
            });
        }
        for (int c = 0; c < columns; c++) {
            fill(lists, c);
        }
        new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pick(columns);
                    }
                })
                .show();
    }

    /** Shows the items of a column for the choices left of it, keeping its choice when in range. */
    private void fill(ListView[] lists, int column) {
        List<?> items = items(column);
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(SinglePicker.nameOf(item));
        }
        lists[column].setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        if (selected[column] >= items.size()) {
            selected[column] = 0;
        }
        if (!items.isEmpty()) {
            lists[column].setItemChecked(selected[column], true);
            lists[column].setSelection(selected[column]);
        }
    }

    private List<?> items(int column) {
        if (column == 0) {
            return provider.initFirstData();
        }
        if (column == 1) {
            return provider.linkageSecondData(selected[0]);
        }
        return provider.linkageThirdData(selected[0], selected[1]);
    }

    /** Reported only when every shown column has an item; the third is null with two columns. */
    private void pick(int columns) {
        List<Fst> firsts = provider.initFirstData();
        List<Snd> seconds = provider.linkageSecondData(selected[0]);
        if (listener == null || firsts.isEmpty() || seconds.isEmpty()) {
            return;
        }
        Trd third = null;
        if (columns == 3) {
            List<Trd> thirds = provider.linkageThirdData(selected[0], selected[1]);
            if (thirds.isEmpty()) {
                return;
            }
            third = thirds.get(selected[2]);
        }
        listener.onPicked(firsts.get(selected[0]), seconds.get(selected[1]), third);
    }

    public interface Provider<Fst extends LinkageFirst<Snd>, Snd extends LinkageSecond<Trd>, Trd> {
        /** true: only the first two columns are shown. */
        boolean isOnlyTwo();

        List<Fst> initFirstData();

        List<Snd> linkageSecondData(int firstIndex);

        List<Trd> linkageThirdData(int firstIndex, int secondIndex);
    }

    public interface OnPickListener<Fst, Snd, Trd> {
        void onPicked(Fst first, Snd second, Trd third);
    }
}
