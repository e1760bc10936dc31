/*
 * Builds the privacy consent dialog from app-level meta-data strings. Its layout and view ids are
 * looked up by name at run time rather than through a generated R class. The constructor reads
 * meta-data first, then inflates the view, then fills the title, content and buttons from those
 * fields, so that order must be kept. Clickable, colored spans over the first and last 《…》 pairs
 * open the user-protocol or policy address with an http or https prefix. Exit finishes
 * PremissionActivity. Enter stores acceptance and starts the permission check, both through
 * PremissionActivity.instance.
 */
package com.pridavo.h1.permissions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridavo.h1.AndroidPlugin;

public class PrivacyDialog extends Dialog{

    private TextView _TvPrivacyTitle,_TvPrivacyContent;
    private Button _BtnExit, _BtnEnter;

    /**
     * Filled by InitAppMetaData. The two addresses are kept without a scheme, and OpenUrlType adds
     * one.
     */
    private String _privacyTitle, _privacyContent, _privacyOK, _privacyExit,_privacyUserProtocol,_privacyPolicy;
    /**
     * True only when the meta-data string is exactly "true".
     */
    private boolean _privacyHttps;

    private static final String PrivacyTitle = "PrivacyTitle";
    private static final String PrivacyContent = "PrivacyContent";
    private static final String PrivacyOK = "PrivacyOK";
    private static final String PrivacyExit = "PrivacyExit";
    private static final String PrivacyUserProtocol = "PrivacyUserProtocol";
    private static final String PrivacyPolicy = "PrivacyPolicy";
    private static final String PrivacyHttps = "PrivacyHttps";

    public PrivacyDialog(Context context) {
        super(context);
       InitAppMetaData();
        InitView(context);

        // With both disabled, neither the back key nor an outside touch dismisses the dialog, so
        // one of the two buttons must be used.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        InitContent();
        InitBtnWidget();
    }

    private void InitView(Context context)
    {
        String appPackageName = context.getApplicationContext().getPackageName();
        // Resources.getIdentifier returns 0 for a missing name, so these layout and id names must
        // exist in the app package.
        int rLayoutId = context.getResources().getIdentifier("dialog_privacy", "layout", appPackageName);
        int rBtnExit = context.getResources().getIdentifier("btn_exit", "id", appPackageName);
        int rBtnEnter = context.getResources().getIdentifier("btn_enter", "id", appPackageName);
        int rTvPrivacyTitle = context.getResources().getIdentifier("tv_privacy_title", "id", appPackageName);
        int rTvPrivacyContent = context.getResources().getIdentifier("tv_privacy_content", "id", appPackageName);

        setContentView(rLayoutId);
        _TvPrivacyTitle = findViewById(rTvPrivacyTitle);
        _TvPrivacyContent = findViewById(rTvPrivacyContent);
        _BtnExit = findViewById(rBtnExit);
        _BtnEnter = findViewById(rBtnEnter);
    }
    private void InitAppMetaData()
    {
         _privacyTitle = AndroidPlugin.GetAppMetaData(PrivacyTitle);
         _privacyContent = AndroidPlugin.GetAppMetaData(PrivacyContent);
         _privacyOK = AndroidPlugin.GetAppMetaData(PrivacyOK);
        _privacyExit = AndroidPlugin.GetAppMetaData(PrivacyExit);
        _privacyUserProtocol = AndroidPlugin.GetAppMetaData(PrivacyUserProtocol);
        _privacyPolicy = AndroidPlugin.GetAppMetaData(PrivacyPolicy);
        // Calling equals on the literal keeps a missing meta-data value from throwing here.
        _privacyHttps = "true".equals(AndroidPlugin.GetAppMetaData(PrivacyHttps));
    }

    /**
     * Reads the same keys from PremissionActivity's own manifest entry, with built-in defaults for
     * absent keys. It requires instance to be set and that entry to carry a meta-data bundle.
     */
    private void InitActivityMetaData()
    {
        try {
            ActivityInfo info =PremissionActivity.instance.getPackageManager().getActivityInfo(PremissionActivity.instance.getComponentName(), PackageManager.GET_META_DATA);
            _privacyTitle = info.metaData.getString(PrivacyTitle, "服务协议和隐私政策");
            _privacyContent = info.metaData.getString(PrivacyContent, "请你务必审慎阅读、充分理解“服务协议和隐私政策”个条款，包括但不限于：为了向你提供内容等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可以阅读《用户协议》和《用户隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务");
            _privacyOK = info.metaData.getString(PrivacyOK, "同意");
            _privacyExit = info.metaData.getString(PrivacyExit, "暂不使用");
            _privacyUserProtocol = info.metaData.getString(PrivacyUserProtocol,"www.baidu.com");
            _privacyPolicy = info.metaData.getString(PrivacyPolicy,"www.taobao.com");
            _privacyHttps = info.metaData.getBoolean(PrivacyHttps,true);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(PremissionActivity.TAG, "get metadata error: ", e);
        }
    }

    private void InitBtnWidget()
    {
        _BtnExit.setText(_privacyExit);
        _BtnEnter.setText(_privacyOK);
        _BtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first so the dialog window is gone before its owner activity finishes.
                PrivacyDialog.this.dismiss();
                PremissionActivity.FinishActivity();
            }
        });

        _BtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the acceptance before starting the permission check, so needShowPrivacy
                // returns false on the next launch.
                PrivacyDialog.this.dismiss();
                PremissionActivity.instance.saveSharedPref();
                PremissionActivity.instance.runCheckPermission();
            }
        });
    }

    private void InitContent() {
        _TvPrivacyTitle.setText(_privacyTitle);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(_privacyContent);
        //User Protocol regular
        int protocolBeginIndex = _privacyContent.indexOf("《");
        if (protocolBeginIndex != -1) {
            int protocolEndIndex = _privacyContent.indexOf("》") + 1;
            // An end of 0 means indexOf found no 》.
            if (protocolEndIndex != 0) {
                setUserPolicy(spannableString, protocolBeginIndex, protocolEndIndex, "protocol");
            }
        }

        //User Policy regular
        int policyBeginIndex = _privacyContent.lastIndexOf("《");
        if (policyBeginIndex != -1) {
            int policyEndIndex = _privacyContent.lastIndexOf("》") + 1;
            if (policyEndIndex != 0) {
                setUserPolicy(spannableString, policyBeginIndex, policyEndIndex, "policy");
            }
        }
        // LinkMovementMethod routes taps to the ClickableSpan handlers. The transparent highlight
        // hides the tint shown on press.
        _TvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        _TvPrivacyContent.setHighlightColor(Color.TRANSPARENT);
        _TvPrivacyContent.setText(spannableString);
    }


    /**
     * The ClickableSpan turns off the underline. The UnderlineSpan subclass only sets the color
     * because it does not call super. With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge
     * stays outside the spans.
     */
    public void setUserPolicy(SpannableStringBuilder spannableString, int start, int end, String type) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                OpenUrlType(type);
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置加载蓝色
        UnderlineSpan colorSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#5e89ef"));
            }
        };
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //打开连接
    private void OpenUrlType(String type)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url;
        // Compares by reference. The "protocol" literal passed from InitContent is the same
        // interned string, so it selects the user-protocol address and any other type selects the
        // policy.
        if(type == "protocol")
            url = _privacyUserProtocol;
        else
            url = _privacyPolicy;
        Uri uri = Uri.parse(_privacyHttps ? "https://" + url:"http://" + url);
        intent.setData(uri);
        PremissionActivity.instance.startActivity(intent);
    }
}
