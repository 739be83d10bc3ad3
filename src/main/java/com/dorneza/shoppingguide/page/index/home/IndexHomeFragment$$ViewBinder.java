/*
 * Connects IndexHomeFragment's view fields to the views in its layout for ButterKnife, which the
 * fragment calls through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 * bind looks up each id in the source view through the Finder, casts the result to the field's
 * declared type and writes it into the target's package-private field, which is reachable because
 * both classes share a package. unbind clears the same fields. The ids here must stay in step with
 * the @Bind annotations on the fragment, since both describe one mapping.
 */
package com.dorneza.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1209583.R;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source, so a
    // layout missing any of these views fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.u3, "field 'linearTitleSearchBac'");
    target.linearTitleSearchBac = finder.castView(view, R.id.u3, "field 'linearTitleSearchBac'");
    view = finder.findRequiredView(source, R.id.a7a, "field 'tvTitleSearchDesc'");
    target.tvTitleSearchDesc = finder.castView(view, R.id.a7a, "field 'tvTitleSearchDesc'");
    view = finder.findRequiredView(source, R.id.u0, "field 'linearTitleFoot'");
    target.linearTitleFoot = finder.castView(view, R.id.u0, "field 'linearTitleFoot'");
    view = finder.findRequiredView(source, R.id.ub, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = finder.castView(view, R.id.ub, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.a06, "field 'tab'");
    target.tab = finder.castView(view, R.id.a06, "field 'tab'");
    view = finder.findRequiredView(source, R.id.tt, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.tt, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.tv, "field 'linear_tab_pick'");
    target.linear_tab_pick = finder.castView(view, R.id.tv, "field 'linear_tab_pick'");
    view = finder.findRequiredView(source, R.id.a8e, "field 'tv_tab_pick'");
    target.tv_tab_pick = finder.castView(view, R.id.a8e, "field 'tv_tab_pick'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ob, "field 'linearFloatClose'");
    target.linearFloatClose = finder.castView(view, R.id.ob, "field 'linearFloatClose'");
    view = finder.findRequiredView(source, R.id.fv, "field 'imageFloatContent'");
    target.imageFloatContent = finder.castView(view, R.id.fv, "field 'imageFloatContent'");
    // viewCutLineIndicator is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.a9t, "field 'viewCutLineIndicator'");
    target.viewCutLineIndicator = view;
  }

  /**
   * Clearing every field that bind set means the fragment no longer holds its detached view tree
   * after onDestroyView; any later read of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}
