/*
 * Connects the personal page fragment to its layout: bind looks up twenty-nine views by resource
 * id in the given source and stores each, cast to the field's type, in the matching
 * package-visible field of the fragment, and unbind sets those same fields back to null.
 * ButterKnife.bind and ButterKnife.unbind, called from the fragment's onCreateView and
 * onDestroyView, reach these two methods, so the fields hold views only between those two calls.
 */
package com.dorneza.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1209583.R;

/**
 * The type parameter lets the same binder fill any subclass of IndexPersonalFragment, since it
 * writes only fields declared on that class.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each view is stored into its field
        // before the next search overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.r8, "field 'linear_personal_title_base'");
        // castView casts to the declared field type, so an id that points at a view of another
        // class, for example a TextView where a LinearLayout field is declared, fails here with
        // the field name in the message rather than later at first use.
        target.linear_personal_title_base = finder.castView(view, R.id.r8, "field 'linear_personal_title_base'");
        view = finder.findRequiredView(source, R.id.r9, "field 'linear_personal_to_setting'");
        target.linear_personal_to_setting = finder.castView(view, R.id.r9, "field 'linear_personal_to_setting'");
        // The scroll container is cast to the fragment's NotifyingScrollView field type, which the
        // fragment needs in order to attach its scroll-changed listener.
        view = finder.findRequiredView(source, R.id.yh, "field 'scrollPersonal'");
        target.scrollPersonal = finder.castView(view, R.id.yh, "field 'scrollPersonal'");
        view = finder.findRequiredView(source, R.id.hc, "field 'img_personal_user_logo'");
        target.img_personal_user_logo = finder.castView(view, R.id.hc, "field 'img_personal_user_logo'");
        view = finder.findRequiredView(source, R.id.a4y, "field 'tv_personal_login_register'");
        target.tv_personal_login_register = finder.castView(view, R.id.a4y, "field 'tv_personal_login_register'");
        view = finder.findRequiredView(source, R.id.a50, "field 'tv_personal_user_name'");
        target.tv_personal_user_name = finder.castView(view, R.id.a50, "field 'tv_personal_user_name'");
        view = finder.findRequiredView(source, R.id.r4, "field 'linear_personal_save_money_base'");
        target.linear_personal_save_money_base = finder.castView(view, R.id.r4, "field 'linear_personal_save_money_base'");
        view = finder.findRequiredView(source, R.id.a4z, "field 'tv_personal_save_money_value'");
        target.tv_personal_save_money_value = finder.castView(view, R.id.a4z, "field 'tv_personal_save_money_value'");
        // The order row is bound before the cart row, the reverse of their declaration order in
        // the fragment; lookup order has no effect because each lookup writes a separate field.
        view = finder.findRequiredView(source, R.id.u8, "field 'linearToMyOrder'");
        target.linearToMyOrder = finder.castView(view, R.id.u8, "field 'linearToMyOrder'");
        view = finder.findRequiredView(source, R.id.u7, "field 'linearToMyCart'");
        target.linearToMyCart = finder.castView(view, R.id.u7, "field 'linearToMyCart'");
        view = finder.findRequiredView(source, R.id.r0, "field 'linear_personal_favorite'");
        target.linear_personal_favorite = finder.castView(view, R.id.r0, "field 'linear_personal_favorite'");
        view = finder.findRequiredView(source, R.id.r1, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = finder.castView(view, R.id.r1, "field 'linearPersonalFoot'");
        view = finder.findRequiredView(source, R.id.r7, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = finder.castView(view, R.id.r7, "field 'linearPersonalSuggestion'");
        view = finder.findRequiredView(source, R.id.r5, "field 'linearPersonalService'");
        target.linearPersonalService = finder.castView(view, R.id.r5, "field 'linearPersonalService'");
        view = finder.findRequiredView(source, R.id.r2, "field 'linear_personal_help'");
        target.linear_personal_help = finder.castView(view, R.id.r2, "field 'linear_personal_help'");
        view = finder.findRequiredView(source, R.id.r6, "field 'linearPersonalShare'");
        target.linearPersonalShare = finder.castView(view, R.id.r6, "field 'linearPersonalShare'");
        // The next five lookups fill the old-version update group and the five after them the
        // matching Pro group; most of these views reach the presenter through PersonalView
        // getters.
        view = finder.findRequiredView(source, R.id.r_, "field 'linearPersonalUpdateOld'");
        target.linearPersonalUpdateOld = finder.castView(view, R.id.r_, "field 'linearPersonalUpdateOld'");
        view = finder.findRequiredView(source, R.id.us, "field 'linearVersionNameOld'");
        target.linearVersionNameOld = finder.castView(view, R.id.us, "field 'linearVersionNameOld'");
        view = finder.findRequiredView(source, R.id.a55, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.a55, "field 'tvPersonalVersionNameRemindOld'");
        view = finder.findRequiredView(source, R.id.a53, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameOld = finder.castView(view, R.id.a53, "field 'tvPersonalVersionNameOld'");
        view = finder.findRequiredView(source, R.id.a51, "field 'tvPersonalVersionNameNotificationOld'");
        target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.a51, "field 'tvPersonalVersionNameNotificationOld'");
        view = finder.findRequiredView(source, R.id.ra, "field 'linearPersonalUpdatePro'");
        target.linearPersonalUpdatePro = finder.castView(view, R.id.ra, "field 'linearPersonalUpdatePro'");
        view = finder.findRequiredView(source, R.id.ut, "field 'linearVersionNamePro'");
        target.linearVersionNamePro = finder.castView(view, R.id.ut, "field 'linearVersionNamePro'");
        view = finder.findRequiredView(source, R.id.a56, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.a56, "field 'tvPersonalVersionNameRemindPro'");
        view = finder.findRequiredView(source, R.id.a54, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNamePro = finder.castView(view, R.id.a54, "field 'tvPersonalVersionNamePro'");
        view = finder.findRequiredView(source, R.id.a52, "field 'tvPersonalVersionNameNotificationPro'");
        target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.a52, "field 'tvPersonalVersionNameNotificationPro'");
        view = finder.findRequiredView(source, R.id.o3, "field 'linearDownloadStatusPro'");
        target.linearDownloadStatusPro = finder.castView(view, R.id.o3, "field 'linearDownloadStatusPro'");
        view = finder.findRequiredView(source, R.id.a4w, "field 'tv_personal_app_update_download_status'");
        target.tv_personal_app_update_download_status = finder.castView(view, R.id.a4w, "field 'tv_personal_app_update_download_status'");
        view = finder.findRequiredView(source, R.id.qx, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = finder.castView(view, R.id.qx, "field 'linearPersonalAboutUs'");
    }

    /**
     * Clears exactly the twenty-nine fields that bind set, so after the fragment's onDestroyView
     * every PersonalView getter returns null until the view is created and bound again; the views
     * themselves and any listeners set on them are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;
        target.linearToMyOrder = null;
        target.linearToMyCart = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
        target.linearPersonalAboutUs = null;
    }
}
