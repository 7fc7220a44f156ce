/*
 * Reads what the Patients screens show. It lays a RecyclerView out tall enough that every row has
 * a view holder, then reads texts by view id, either row by row or through a whole view tree. It
 * can also find a fragment by its type.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import alsatix.com.easyhomedoctor.AppTestCase;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reading what the Patients screens show. */
final class PatientViews {
    private PatientViews() {}

    /** Lays the list out tall enough for every row, so each row has its view. */
    static RecyclerView layout(RecyclerView rv) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, and row and
        // texts use its result directly, so 6000 px must exceed the full height of the list.
        return AppTestCase.laidOut(rv, 6000);
    }

    /** The view of the row at an adapter position. */
    static View row(RecyclerView rv, int position) {
        return layout(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown texts of the view with this id in each row, in order. */
    static List<String> texts(RecyclerView rv, int id) {
        layout(rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View view = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            // Hidden views are skipped. A letter header shown only on the first row of its letter
            // therefore gives one entry per letter, so six names give C, L, W, Z.
            if (view != null && view.isShown()) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The texts of every TextView with this id inside a view. */
    static List<String> allTexts(View root, int id) {
        List<String> texts = new ArrayList<>();
        // The walk is pre-order: a matching root comes before any matches among its children.
        if (root.getId() == id && root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(allTexts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }
}
