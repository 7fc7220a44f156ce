/*
 * Binds the views of a HealthRecordAct's layout, looked up by resource id, into that activity's
 * fields and sends their clicks to its single onViewClicked method. The constructor lets the
 * superclass binding run first. It then fills 25 widgets that only display or accept text. After
 * that it takes 47 clickable views, wraps each in a debouncing click listener and remembers it in
 * a private field of this class. Those private fields are the only state the constructor and
 * unbind share. unbind undoes the work in two passes: it nulls all 71 activity fields, then
 * detaches and forgets the 47 listeners. The expected order is one construction followed by one
 * unbind, after which none of the activity's bound fields here point at a view any longer.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity_ViewBinding;

/**
 * Generic over the activity type so the same binding also serves subclasses of HealthRecordAct. It
 * extends the base binding so that class's views are bound and unbound as part of this one.
 */
public class HealthRecordAct_ViewBinding<T extends HealthRecordAct> extends BaseRxActivity_ViewBinding<T> {
    /**
     * Each of these holds the exact View that got a click listener in the constructor. They are
     * kept so that unbind can still reach every listener after the activity's own fields have been
     * nulled. For views that also have an activity field, both references point at the same
     * object.
     */
    private View selectSz1View;
    private View selectSz2View;
    private View selectPf1View;
    private View selectPf2View;
    private View selectPf3View;
    private View selectPf4View;
    private View selectPf5View;
    private View selectPf6View;
    private View selectPf7View;
    private View selectGm1View;
    private View selectGm2View;
    private View selectGm3View;
    private View selectGm4View;
    private View selectQblb1View;
    private View selectQblb2View;
    private View selectJzx1View;
    private View selectJzx2View;
    private View selectJzx3View;
    private View seclectXzxl1View;
    private View seclectXzxl2View;
    private View seclectXzxl3View;
    private View editXzzyView;
    private View selectFbhxy1View;
    private View selectFbhxy2View;
    private View selectFbly1View;
    private View selectFbly2View;
    private View selectFbly3View;
    private View selectFbgz1View;
    private View selectFbgz2View;
    private View editFbgzcmView;
    private View selectFbdn1View;
    private View selectFbdn2View;
    private View selectFbpz1View;
    private View selectFbpz2View;
    private View selectFbpz3View;
    private View selectFbpz4View;
    private View selectFbsz1View;
    private View selectFbsz2View;
    private View selectJzszgj1View;
    private View selectJzszgj2View;
    private View selectSzjl1View;
    private View selectSzjl2View;
    private View selectSzjl3View;
    private View selectSzjl4View;
    private View selectSzjl5View;
    private View selectSzjl6View;
    /**
     * The save view is held only here. The activity gets no field for it, so this is the one
     * reference unbind can use to remove its listener.
     */
    private View tvSaveView;

    /**
     * finder performs every lookup against source. Every lookup is a required one, so the layout
     * must contain each id used here with a matching widget type, or construction throws part-way.
     * In that case the views bound before the failing one keep their fields and listeners.
     */
    public HealthRecordAct_ViewBinding(T target, Finder finder, Object source) {
        // Runs the base binding before any lookup in this class, as Java requires of a super call.
        super(target, finder, source);

        // Display-only text views bound by type in one step. They get no listener and no stored
        // View, so unbind only has to null their fields.
        target.tvPatentComplaint = finder.findRequiredViewAsType(source, R.id.tv_patent_complaint, "field 'tvPatentComplaint'", TextView.class);
        target.tvPatentHPC = finder.findRequiredViewAsType(source, R.id.tv_patent_HPC, "field 'tvPatentHPC'", TextView.class);
        target.tvPatentAnamnesis = finder.findRequiredViewAsType(source, R.id.tv_patent_anamnesis, "field 'tvPatentAnamnesis'", TextView.class);
        // Twenty-one EditText fields bound the same way. The quoted string names the field in the
        // exception ButterKnife raises when the id is missing or the view is not an EditText.
        target.editGrsyl = finder.findRequiredViewAsType(source, R.id.edit_grsyl, "field 'editGrsyl'", EditText.class);
        target.editGrsrys = finder.findRequiredViewAsType(source, R.id.edit_grsrys, "field 'editGrsrys'", EditText.class);
        target.editGrsjl = finder.findRequiredViewAsType(source, R.id.edit_grsjl, "field 'editGrsjl'", EditText.class);
        target.editGrsj = finder.findRequiredViewAsType(source, R.id.edit_grsj, "field 'editGrsj'", EditText.class);
        target.editGrsjg = finder.findRequiredViewAsType(source, R.id.edit_grsjg, "field 'editGrsjg'", EditText.class);
        target.editHysyz = finder.findRequiredViewAsType(source, R.id.edit_hysyz, "field 'editHysyz'", EditText.class);
        target.editHysyn = finder.findRequiredViewAsType(source, R.id.edit_hysyn, "field 'editHysyn'", EditText.class);
        target.editHyspo = finder.findRequiredViewAsType(source, R.id.edit_hyspo, "field 'editHyspo'", EditText.class);
        target.editJzsf = finder.findRequiredViewAsType(source, R.id.edit_jzsf, "field 'editJzsf'", EditText.class);
        target.editJzsfsy = finder.findRequiredViewAsType(source, R.id.edit_jzsfsy, "field 'editJzsfsy'", EditText.class);
        target.editJzsm = finder.findRequiredViewAsType(source, R.id.edit_jzsm, "field 'editJzsm'", EditText.class);
        target.editJzsmsy = finder.findRequiredViewAsType(source, R.id.edit_jzsmsy, "field 'editJzsmsy'", EditText.class);
        target.editJzsxdjm = finder.findRequiredViewAsType(source, R.id.edit_jzsxdjm, "field 'editJzsxdjm'", EditText.class);
        target.editYwgms = finder.findRequiredViewAsType(source, R.id.edit_ywgms, "field 'editYwgms'", EditText.class);
        target.editTct = finder.findRequiredViewAsType(source, R.id.edit_tct, "field 'editTct'", EditText.class);
        target.editTcp = finder.findRequiredViewAsType(source, R.id.edit_tcp, "field 'editTcp'", EditText.class);
        target.editTcr = finder.findRequiredViewAsType(source, R.id.edit_tcr, "field 'editTcr'", EditText.class);
        target.editTcbp = finder.findRequiredViewAsType(source, R.id.edit_tcbp, "field 'editTcbp'", EditText.class);
        target.editTctz = finder.findRequiredViewAsType(source, R.id.edit_tctz, "field 'editTctz'", EditText.class);
        target.editTcbmi = finder.findRequiredViewAsType(source, R.id.edit_tcbmi, "field 'editTcbmi'", EditText.class);
        target.editJkzd = finder.findRequiredViewAsType(source, R.id.edit_jkzd, "field 'editJkzd'", EditText.class);
        // One local is reused for every clickable view. Each view is found untyped, cast into the
        // activity field, copied into its private field, then given a listener. The next lookup
        // overwrites this local, so the private copy must be made before moving on.
        View view;
        // The description names both the field and onViewClicked, so a missing id reports
        // everything that depended on it.
        view = finder.findRequiredView(source, R.id.select_sz_1, "field 'selectSz1' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView. It returns that same instance, so
        // target.selectSz1 and selectSz1View are two references to one object.
        target.selectSz1 = finder.castView(view, R.id.select_sz_1, "field 'selectSz1'", ImageView.class);
        selectSz1View = view;
        // A fresh ButterKnife debouncing listener for each view. It ignores a click that arrives
        // before the previous one has been released, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is the constructor parameter captured by the anonymous class, so the view
                // keeps the activity reachable until unbind sets the listener to null.
                // onViewClicked gets only the clicked view, so it must tell sources apart from it,
                // for example by comparing clickedView.getId() with R.id.select_sz_1.
                target.onViewClicked(clickedView);
            }
        });
        // Every remaining clickable view repeats the find, cast, store and listen sequence. Adding
        // one means a new private View field here, plus both a field-nulling line and a
        // listener-removal line in unbind.
        view = finder.findRequiredView(source, R.id.select_sz_2, "field 'selectSz2' and method 'onViewClicked'");
        target.selectSz2 = finder.castView(view, R.id.select_sz_2, "field 'selectSz2'", ImageView.class);
        selectSz2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Seven ImageViews, select_pf_1 through select_pf_7, all share the one handler. For
        // example, tapping select_pf_3 calls onViewClicked with the view whose id is
        // R.id.select_pf_3, and any grouping of these seven must happen there.
        view = finder.findRequiredView(source, R.id.select_pf_1, "field 'selectPf1' and method 'onViewClicked'");
        target.selectPf1 = finder.castView(view, R.id.select_pf_1, "field 'selectPf1'", ImageView.class);
        selectPf1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_pf_2, "field 'selectPf2' and method 'onViewClicked'");
        target.selectPf2 = finder.castView(view, R.id.select_pf_2, "field 'selectPf2'", ImageView.class);
        selectPf2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_pf_3, "field 'selectPf3' and method 'onViewClicked'");
        target.selectPf3 = finder.castView(view, R.id.select_pf_3, "field 'selectPf3'", ImageView.class);
        selectPf3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_pf_4, "field 'selectPf4' and method 'onViewClicked'");
        target.selectPf4 = finder.castView(view, R.id.select_pf_4, "field 'selectPf4'", ImageView.class);
        selectPf4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_pf_5, "field 'selectPf5' and method 'onViewClicked'");
        target.selectPf5 = finder.castView(view, R.id.select_pf_5, "field 'selectPf5'", ImageView.class);
        selectPf5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_pf_6, "field 'selectPf6' and method 'onViewClicked'");
        target.selectPf6 = finder.castView(view, R.id.select_pf_6, "field 'selectPf6'", ImageView.class);
        selectPf6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_pf_7, "field 'selectPf7' and method 'onViewClicked'");
        target.selectPf7 = finder.castView(view, R.id.select_pf_7, "field 'selectPf7'", ImageView.class);
        selectPf7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Four ImageViews, select_gm_1 through select_gm_4, bound and routed exactly as above.
        view = finder.findRequiredView(source, R.id.select_gm_1, "field 'selectGm1' and method 'onViewClicked'");
        target.selectGm1 = finder.castView(view, R.id.select_gm_1, "field 'selectGm1'", ImageView.class);
        selectGm1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_gm_2, "field 'selectGm2' and method 'onViewClicked'");
        target.selectGm2 = finder.castView(view, R.id.select_gm_2, "field 'selectGm2'", ImageView.class);
        selectGm2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_gm_3, "field 'selectGm3' and method 'onViewClicked'");
        target.selectGm3 = finder.castView(view, R.id.select_gm_3, "field 'selectGm3'", ImageView.class);
        selectGm3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_gm_4, "field 'selectGm4' and method 'onViewClicked'");
        target.selectGm4 = finder.castView(view, R.id.select_gm_4, "field 'selectGm4'", ImageView.class);
        selectGm4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Two ImageViews for the qblb ids, both forwarding to onViewClicked.
        view = finder.findRequiredView(source, R.id.select_qblb_1, "field 'selectQblb1' and method 'onViewClicked'");
        target.selectQblb1 = finder.castView(view, R.id.select_qblb_1, "field 'selectQblb1'", ImageView.class);
        selectQblb1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_qblb_2, "field 'selectQblb2' and method 'onViewClicked'");
        target.selectQblb2 = finder.castView(view, R.id.select_qblb_2, "field 'selectQblb2'", ImageView.class);
        selectQblb2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Three ImageViews for the jzx ids, bound in id order with the same shared handler.
        view = finder.findRequiredView(source, R.id.select_jzx_1, "field 'selectJzx1' and method 'onViewClicked'");
        target.selectJzx1 = finder.castView(view, R.id.select_jzx_1, "field 'selectJzx1'", ImageView.class);
        selectJzx1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_jzx_2, "field 'selectJzx2' and method 'onViewClicked'");
        target.selectJzx2 = finder.castView(view, R.id.select_jzx_2, "field 'selectJzx2'", ImageView.class);
        selectJzx2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_jzx_3, "field 'selectJzx3' and method 'onViewClicked'");
        target.selectJzx3 = finder.castView(view, R.id.select_jzx_3, "field 'selectJzx3'", ImageView.class);
        selectJzx3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // editXzxt sits between clickable groups but gets no listener. Taps on it never reach
        // onViewClicked, and unbind only nulls its field.
        target.editXzxt = finder.findRequiredViewAsType(source, R.id.edit_xzxt, "field 'editXzxt'", EditText.class);
        // These three use the seclect prefix in the id, the activity field, the description string
        // and the private field alike. A rename has to change all of them together, or the lookup
        // or the assignment fails.
        view = finder.findRequiredView(source, R.id.seclect_xzxl_1, "field 'seclectXzxl1' and method 'onViewClicked'");
        target.seclectXzxl1 = finder.castView(view, R.id.seclect_xzxl_1, "field 'seclectXzxl1'", ImageView.class);
        seclectXzxl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.seclect_xzxl_2, "field 'seclectXzxl2' and method 'onViewClicked'");
        target.seclectXzxl2 = finder.castView(view, R.id.seclect_xzxl_2, "field 'seclectXzxl2'", ImageView.class);
        seclectXzxl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.seclect_xzxl_3, "field 'seclectXzxl3' and method 'onViewClicked'");
        target.seclectXzxl3 = finder.castView(view, R.id.seclect_xzxl_3, "field 'seclectXzxl3'", ImageView.class);
        seclectXzxl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Unlike its neighbours, this view is cast to EditText and still gets a click listener.
        // Taps on this input therefore go to onViewClicked as well as focusing it.
        view = finder.findRequiredView(source, R.id.edit_xzzy, "field 'editXzzy' and method 'onViewClicked'");
        target.editXzzy = finder.castView(view, R.id.edit_xzzy, "field 'editXzzy'", EditText.class);
        editXzzyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Two ImageViews for the fbhxy ids, routed like the others.
        view = finder.findRequiredView(source, R.id.select_fbhxy_1, "field 'selectFbhxy1' and method 'onViewClicked'");
        target.selectFbhxy1 = finder.castView(view, R.id.select_fbhxy_1, "field 'selectFbhxy1'", ImageView.class);
        selectFbhxy1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_fbhxy_2, "field 'selectFbhxy2' and method 'onViewClicked'");
        target.selectFbhxy2 = finder.castView(view, R.id.select_fbhxy_2, "field 'selectFbhxy2'", ImageView.class);
        selectFbhxy2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Three ImageViews for the fbly ids, routed like the others.
        view = finder.findRequiredView(source, R.id.select_fbly_1, "field 'selectFbly1' and method 'onViewClicked'");
        target.selectFbly1 = finder.castView(view, R.id.select_fbly_1, "field 'selectFbly1'", ImageView.class);
        selectFbly1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_fbly_2, "field 'selectFbly2' and method 'onViewClicked'");
        target.selectFbly2 = finder.castView(view, R.id.select_fbly_2, "field 'selectFbly2'", ImageView.class);
        selectFbly2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_fbly_3, "field 'selectFbly3' and method 'onViewClicked'");
        target.selectFbly3 = finder.castView(view, R.id.select_fbly_3, "field 'selectFbly3'", ImageView.class);
        selectFbly3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Two ImageViews for the fbgz ids, routed like the others.
        view = finder.findRequiredView(source, R.id.select_fbgz_1, "field 'selectFbgz1' and method 'onViewClicked'");
        target.selectFbgz1 = finder.castView(view, R.id.select_fbgz_1, "field 'selectFbgz1'", ImageView.class);
        selectFbgz1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_fbgz_2, "field 'selectFbgz2' and method 'onViewClicked'");
        target.selectFbgz2 = finder.castView(view, R.id.select_fbgz_2, "field 'selectFbgz2'", ImageView.class);
        selectFbgz2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A second clickable EditText, bound like editXzzy. Its clicks are delivered to
        // onViewClicked alongside the image selectors.
        view = finder.findRequiredView(source, R.id.edit_fbgzcm, "field 'editFbgzcm' and method 'onViewClicked'");
        target.editFbgzcm = finder.castView(view, R.id.edit_fbgzcm, "field 'editFbgzcm'", EditText.class);
        editFbgzcmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Two ImageViews for the fbdn ids, routed like the others.
        view = finder.findRequiredView(source, R.id.select_fbdn_1, "field 'selectFbdn1' and method 'onViewClicked'");
        target.selectFbdn1 = finder.castView(view, R.id.select_fbdn_1, "field 'selectFbdn1'", ImageView.class);
        selectFbdn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_fbdn_2, "field 'selectFbdn2' and method 'onViewClicked'");
        target.selectFbdn2 = finder.castView(view, R.id.select_fbdn_2, "field 'selectFbdn2'", ImageView.class);
        selectFbdn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Four ImageViews for the fbpz ids, select_fbpz_1 through select_fbpz_4, sharing the same
        // handler.
        view = finder.findRequiredView(source, R.id.select_fbpz_1, "field 'selectFbpz1' and method 'onViewClicked'");
        target.selectFbpz1 = finder.castView(view, R.id.select_fbpz_1, "field 'selectFbpz1'", ImageView.class);
        selectFbpz1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_fbpz_2, "field 'selectFbpz2' and method 'onViewClicked'");
        target.selectFbpz2 = finder.castView(view, R.id.select_fbpz_2, "field 'selectFbpz2'", ImageView.class);
        selectFbpz2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_fbpz_3, "field 'selectFbpz3' and method 'onViewClicked'");
        target.selectFbpz3 = finder.castView(view, R.id.select_fbpz_3, "field 'selectFbpz3'", ImageView.class);
        selectFbpz3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_fbpz_4, "field 'selectFbpz4' and method 'onViewClicked'");
        target.selectFbpz4 = finder.castView(view, R.id.select_fbpz_4, "field 'selectFbpz4'", ImageView.class);
        selectFbpz4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Two ImageViews for the fbsz ids, routed like the others.
        view = finder.findRequiredView(source, R.id.select_fbsz_1, "field 'selectFbsz1' and method 'onViewClicked'");
        target.selectFbsz1 = finder.castView(view, R.id.select_fbsz_1, "field 'selectFbsz1'", ImageView.class);
        selectFbsz1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_fbsz_2, "field 'selectFbsz2' and method 'onViewClicked'");
        target.selectFbsz2 = finder.castView(view, R.id.select_fbsz_2, "field 'selectFbsz2'", ImageView.class);
        selectFbsz2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Two ImageViews for the jzszgj ids, routed like the others.
        view = finder.findRequiredView(source, R.id.select_jzszgj_1, "field 'selectJzszgj1' and method 'onViewClicked'");
        target.selectJzszgj1 = finder.castView(view, R.id.select_jzszgj_1, "field 'selectJzszgj1'", ImageView.class);
        selectJzszgj1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_jzszgj_2, "field 'selectJzszgj2' and method 'onViewClicked'");
        target.selectJzszgj2 = finder.castView(view, R.id.select_jzszgj_2, "field 'selectJzszgj2'", ImageView.class);
        selectJzszgj2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Six ImageViews, select_szjl_1 through select_szjl_6. This is the last group that also
        // gets activity fields.
        view = finder.findRequiredView(source, R.id.select_szjl_1, "field 'selectSzjl1' and method 'onViewClicked'");
        target.selectSzjl1 = finder.castView(view, R.id.select_szjl_1, "field 'selectSzjl1'", ImageView.class);
        selectSzjl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_szjl_2, "field 'selectSzjl2' and method 'onViewClicked'");
        target.selectSzjl2 = finder.castView(view, R.id.select_szjl_2, "field 'selectSzjl2'", ImageView.class);
        selectSzjl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_szjl_3, "field 'selectSzjl3' and method 'onViewClicked'");
        target.selectSzjl3 = finder.castView(view, R.id.select_szjl_3, "field 'selectSzjl3'", ImageView.class);
        selectSzjl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_szjl_4, "field 'selectSzjl4' and method 'onViewClicked'");
        target.selectSzjl4 = finder.castView(view, R.id.select_szjl_4, "field 'selectSzjl4'", ImageView.class);
        selectSzjl4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_szjl_5, "field 'selectSzjl5' and method 'onViewClicked'");
        target.selectSzjl5 = finder.castView(view, R.id.select_szjl_5, "field 'selectSzjl5'", ImageView.class);
        selectSzjl5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.select_szjl_6, "field 'selectSzjl6' and method 'onViewClicked'");
        target.selectSzjl6 = finder.castView(view, R.id.select_szjl_6, "field 'selectSzjl6'", ImageView.class);
        selectSzjl6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The save view is found but never cast or assigned to the activity, so the description
        // mentions only the method. Its sole effect is delivering clicks to onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        // Without this stored reference, unbind could not reach the save view to detach its
        // listener.
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Releases what the constructor set up: first the base binding, then the activity fields, then
     * the click listeners. Each stored view is dereferenced without a null check, so unbind is
     * meant to run once per constructed binding.
     */
    @Override
    public void unbind() {
        // Reads the inherited target before super.unbind(), so the local keeps the reference
        // whatever the base class does to its own field. The cast is unchecked, because the type
        // argument is erased at runtime.
        T target = (T) this.target;

        // Lets the base binding release its own views before this class clears the ones it added.
        super.unbind();

        // Clears all 71 activity fields bound above. After this, code in the activity that reads
        // any of them gets null, so it must not touch these views once unbind has run.
        target.tvPatentComplaint = null;
        target.tvPatentHPC = null;
        target.tvPatentAnamnesis = null;
        target.editGrsyl = null;
        target.editGrsrys = null;
        target.editGrsjl = null;
        target.editGrsj = null;
        target.editGrsjg = null;
        target.editHysyz = null;
        target.editHysyn = null;
        target.editHyspo = null;
        target.editJzsf = null;
        target.editJzsfsy = null;
        target.editJzsm = null;
        target.editJzsmsy = null;
        target.editJzsxdjm = null;
        target.editYwgms = null;
        target.editTct = null;
        target.editTcp = null;
        target.editTcr = null;
        target.editTcbp = null;
        target.editTctz = null;
        target.editTcbmi = null;
        target.editJkzd = null;
        // Nulling an activity field does not detach the view's listener. That is why the clickable
        // views are handled again in the second block below.
        target.selectSz1 = null;
        target.selectSz2 = null;
        target.selectPf1 = null;
        target.selectPf2 = null;
        target.selectPf3 = null;
        target.selectPf4 = null;
        target.selectPf5 = null;
        target.selectPf6 = null;
        target.selectPf7 = null;
        target.selectGm1 = null;
        target.selectGm2 = null;
        target.selectGm3 = null;
        target.selectGm4 = null;
        target.selectQblb1 = null;
        target.selectQblb2 = null;
        target.selectJzx1 = null;
        target.selectJzx2 = null;
        target.selectJzx3 = null;
        // Of the fields cleared here, only editXzxt, among those bound between click groups, never
        // had a listener to remove.
        target.editXzxt = null;
        target.seclectXzxl1 = null;
        target.seclectXzxl2 = null;
        target.seclectXzxl3 = null;
        target.editXzzy = null;
        target.selectFbhxy1 = null;
        target.selectFbhxy2 = null;
        target.selectFbly1 = null;
        target.selectFbly2 = null;
        target.selectFbly3 = null;
        target.selectFbgz1 = null;
        target.selectFbgz2 = null;
        target.editFbgzcm = null;
        target.selectFbdn1 = null;
        target.selectFbdn2 = null;
        target.selectFbpz1 = null;
        target.selectFbpz2 = null;
        target.selectFbpz3 = null;
        target.selectFbpz4 = null;
        target.selectFbsz1 = null;
        target.selectFbsz2 = null;
        target.selectJzszgj1 = null;
        target.selectJzszgj2 = null;
        target.selectSzjl1 = null;
        target.selectSzjl2 = null;
        target.selectSzjl3 = null;
        target.selectSzjl4 = null;
        target.selectSzjl5 = null;
        target.selectSzjl6 = null;

        // Listeners are removed through the stored copies because the activity fields were nulled
        // above, and the save view never had one. Setting the listener to null drops the anonymous
        // class and, with it, the captured target.
        selectSz1View.setOnClickListener(null);
        // Clears the binding's own reference so the view is no longer held by this object.
        selectSz1View = null;
        selectSz2View.setOnClickListener(null);
        selectSz2View = null;
        selectPf1View.setOnClickListener(null);
        selectPf1View = null;
        selectPf2View.setOnClickListener(null);
        selectPf2View = null;
        selectPf3View.setOnClickListener(null);
        selectPf3View = null;
        selectPf4View.setOnClickListener(null);
        selectPf4View = null;
        selectPf5View.setOnClickListener(null);
        selectPf5View = null;
        selectPf6View.setOnClickListener(null);
        selectPf6View = null;
        selectPf7View.setOnClickListener(null);
        selectPf7View = null;
        selectGm1View.setOnClickListener(null);
        selectGm1View = null;
        selectGm2View.setOnClickListener(null);
        selectGm2View = null;
        selectGm3View.setOnClickListener(null);
        selectGm3View = null;
        selectGm4View.setOnClickListener(null);
        selectGm4View = null;
        selectQblb1View.setOnClickListener(null);
        selectQblb1View = null;
        selectQblb2View.setOnClickListener(null);
        selectQblb2View = null;
        selectJzx1View.setOnClickListener(null);
        selectJzx1View = null;
        selectJzx2View.setOnClickListener(null);
        selectJzx2View = null;
        selectJzx3View.setOnClickListener(null);
        selectJzx3View = null;
        seclectXzxl1View.setOnClickListener(null);
        seclectXzxl1View = null;
        seclectXzxl2View.setOnClickListener(null);
        seclectXzxl2View = null;
        seclectXzxl3View.setOnClickListener(null);
        seclectXzxl3View = null;
        // The clickable EditText is detached exactly like the image selectors, using its stored
        // View rather than the already-cleared editXzzy field.
        editXzzyView.setOnClickListener(null);
        editXzzyView = null;
        selectFbhxy1View.setOnClickListener(null);
        selectFbhxy1View = null;
        selectFbhxy2View.setOnClickListener(null);
        selectFbhxy2View = null;
        selectFbly1View.setOnClickListener(null);
        selectFbly1View = null;
        selectFbly2View.setOnClickListener(null);
        selectFbly2View = null;
        selectFbly3View.setOnClickListener(null);
        selectFbly3View = null;
        selectFbgz1View.setOnClickListener(null);
        selectFbgz1View = null;
        selectFbgz2View.setOnClickListener(null);
        selectFbgz2View = null;
        editFbgzcmView.setOnClickListener(null);
        editFbgzcmView = null;
        selectFbdn1View.setOnClickListener(null);
        selectFbdn1View = null;
        selectFbdn2View.setOnClickListener(null);
        selectFbdn2View = null;
        selectFbpz1View.setOnClickListener(null);
        selectFbpz1View = null;
        selectFbpz2View.setOnClickListener(null);
        selectFbpz2View = null;
        selectFbpz3View.setOnClickListener(null);
        selectFbpz3View = null;
        selectFbpz4View.setOnClickListener(null);
        selectFbpz4View = null;
        selectFbsz1View.setOnClickListener(null);
        selectFbsz1View = null;
        selectFbsz2View.setOnClickListener(null);
        selectFbsz2View = null;
        selectJzszgj1View.setOnClickListener(null);
        selectJzszgj1View = null;
        selectJzszgj2View.setOnClickListener(null);
        selectJzszgj2View = null;
        selectSzjl1View.setOnClickListener(null);
        selectSzjl1View = null;
        selectSzjl2View.setOnClickListener(null);
        selectSzjl2View = null;
        selectSzjl3View.setOnClickListener(null);
        selectSzjl3View = null;
        selectSzjl4View.setOnClickListener(null);
        selectSzjl4View = null;
        selectSzjl5View.setOnClickListener(null);
        selectSzjl5View = null;
        selectSzjl6View.setOnClickListener(null);
        selectSzjl6View = null;
        // The save view is released last. After this, none of the 47 listeners set in the
        // constructor is still attached to its view.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
