/*
 * Assigns PatientFragment's toolbar, container and tab label views by id, and sends clicks on the
 * three tab containers to its onClick; unbind reverses both. The generated code writes straight
 * into the fragment's fields, so those fields must stay non-private.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;

// Generated code from Butter Knife. Do not modify!
public class PatientFragment_ViewBinding<T extends PatientFragment> implements Unbinder {
    protected T target;

    /**
     * The click views are kept so that unbind can remove the listeners set on them.
     */
    private View viewLatestNews;
    private View viewAllPatient;
    private View viewAddPatient;

    public PatientFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time, naming the quoted field, if the id is missing
        // or the view has another type; it never leaves the field null.
        target.mBack = finder.findRequiredViewAsType(source, R.id.iv_leftRes, "field 'mBack'", ImageView.class);
        target.mRightRes = finder.findRequiredViewAsType(source, R.id.tv_rightRes, "field 'mRightRes'", TextView.class);
        target.mRightImg = finder.findRequiredViewAsType(source, R.id.iv_rightRes, "field 'mRightImg'", ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.flContainer = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.tvLatestNews = finder.findRequiredViewAsType(source, R.id.tv_latest_news, "field 'tvLatestNews'", TextView.class);
        target.tvAllPatient = finder.findRequiredViewAsType(source, R.id.tv_all_patient, "field 'tvAllPatient'", TextView.class);
        target.tvAddPatient = finder.findRequiredViewAsType(source, R.id.tv_add_patient, "field 'tvAddPatient'", TextView.class);
        view = finder.findRequiredView(source, R.id.ll_latest_news, "method 'onClick'");
        viewLatestNews = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_all_patient, "method 'onClick'");
        viewAllPatient = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_add_patient, "method 'onClick'");
        viewAddPatient = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mRightRes = null;
        target.mRightImg = null;
        target.mTitle = null;
        target.toolbar = null;
        target.flContainer = null;
        target.tvLatestNews = null;
        target.tvAllPatient = null;
        target.tvAddPatient = null;

        // The listeners are removed before the references are dropped, so the views stop holding
        // the fragment through the anonymous listeners.
        viewLatestNews.setOnClickListener(null);
        viewLatestNews = null;
        viewAllPatient.setOnClickListener(null);
        viewAllPatient = null;
        viewAddPatient.setOnClickListener(null);
        viewAddPatient = null;

        this.target = null;
    }
}
