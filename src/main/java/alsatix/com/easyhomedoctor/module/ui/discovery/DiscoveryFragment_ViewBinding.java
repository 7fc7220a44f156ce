/*
 * Wires a DiscoveryFragment's view fields and click handlers to views found in a source object,
 * and detaches them again on unbind. The constructor looks up ten views by id and stores them in
 * the fragment's fields. It then finds four more views whose clicks all go to the fragment's
 * single onClick. Those four are kept in this object's fields because unbind needs them to remove
 * the listeners. A second unbind finds target null and throws.
 */
package alsatix.com.easyhomedoctor.module.ui.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;

public class DiscoveryFragment_ViewBinding<T extends DiscoveryFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind, so it doubles as the marker that
     * detects a repeated unbind.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view; the fragment has no field for
     * it.
     */
    private View llMedicalInfoView;
    private View llClinicalGuidelinesView;
    private View llSelectedCasesView;
    private View ivSearchView;

    public DiscoveryFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
        // or the view is not of the given class. A layout that drops any of these ids therefore
        // breaks binding at once instead of leaving a null field.
        target.mBack = finder.findRequiredViewAsType(source, R.id.iv_leftRes, "field 'mBack'", ImageView.class);
        target.mRightRes = finder.findRequiredViewAsType(source, R.id.tv_rightRes, "field 'mRightRes'", TextView.class);
        target.mRightImg = finder.findRequiredViewAsType(source, R.id.iv_rightRes, "field 'mRightImg'", ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvMedicalInfo = finder.findRequiredViewAsType(source, R.id.tv_medical_info, "field 'tvMedicalInfo'", TextView.class);
        target.tvClinicalGuidelines = finder.findRequiredViewAsType(source, R.id.tv_clinical_guidelines, "field 'tvClinicalGuidelines'", TextView.class);
        target.tvSelectedCases = finder.findRequiredViewAsType(source, R.id.tv_selected_cases, "field 'tvSelectedCases'", TextView.class);
        target.mRecycleView = finder.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        // All four click views forward to the same target.onClick, so the fragment must tell them
        // apart by the clicked view's id.
        view = finder.findRequiredView(source, R.id.ll_medical_info, "method 'onClick'");
        llMedicalInfoView = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_clinical_guidelines, "method 'onClick'");
        llClinicalGuidelinesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_selected_cases, "method 'onClick'");
        llSelectedCasesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mRightRes = null;
        target.mRightImg = null;
        target.mTitle = null;
        target.toolbar = null;
        target.etSearch = null;
        target.tvMedicalInfo = null;
        target.tvClinicalGuidelines = null;
        target.tvSelectedCases = null;
        target.mRecycleView = null;

        // Each anonymous listener holds the fragment through target, so the listeners are removed
        // as well as the fields nulled.
        llMedicalInfoView.setOnClickListener(null);
        llMedicalInfoView = null;
        llClinicalGuidelinesView.setOnClickListener(null);
        llClinicalGuidelinesView = null;
        llSelectedCasesView.setOnClickListener(null);
        llSelectedCasesView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;

        // Cleared last, after every field and listener, so a later unbind call hits the null check
        // above.
        this.target = null;
    }
}
