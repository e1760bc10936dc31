/*
 * Holds the content of one share request and reports its outcome to the share plugin registered in
 * PluginManager. attach stores the activity, social id and params; doShare copies the content out
 * of a map and sets the has* flags that subclasses test. A subclass then calls onSuccess or
 * onFailure, which send a callback with code 0 or 1 and clear the content, so doShare must come
 * first for toSocialId and extend to reach the callback.
 */
package com.s.plugin.share.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.s.core.config.CoreConfig;
import com.s.core.error.PluginError;
import com.s.core.manager.PluginManager;
import com.s.core.plugin.share.SIShareFinal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShareBase implements SIShareFinal{

    protected Activity activity;
    public int socialId = -1;
    /**
     * Set by doShare and not reset by release, so it keeps the last target between requests.
     */
    public int toSocialId = -1;
    protected JSONObject shareParams;


    protected String title;
	protected String text;
    protected String description;
	protected Bitmap imageData;	    // 原图
	protected String imageUrl;		// 图片地址
	protected String imageLocalPath;		// 本地图片路径
	protected Bitmap thumbImageData;	// 缩略图
	protected String thumbImageUrl;		// 缩略图地址
	protected String thumbImageLocalPath;		// 本地缩略图路径
	protected String linkUrl;


    protected boolean hasText;
	protected boolean hasImage;
	protected boolean hasThumb;
	protected boolean hasLink;

    protected String extend;

    public ShareBase(){

    }

    public void onNewIntent(Intent intent) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public boolean attach(Activity ac, int socialId, JSONObject params) {
        this.activity = ac;
        this.socialId = socialId;
        this.shareParams = params;
        return true;
    }

    private final int limit = 32;
    /**
     * Runs after every callback and recycles the bitmaps it was handed, so callers must not reuse
     * those Bitmap objects once the share has ended.
     */
    private void release() {
        title = null;
        text = null;
        description = null;
        if(imageData != null) {
            imageData.recycle();
            imageData = null;
        }
        imageUrl = null;
        imageLocalPath = null;
        if(thumbImageData != null) {
            thumbImageData.recycle();
            thumbImageData = null;
        }
        thumbImageUrl = null;
        thumbImageLocalPath = null;
        linkUrl = null;
        extend = null;
        hasText = false;
        hasImage = false;
        hasThumb = false;
        hasLink = false;
    }

    public void doShare(Map<String, Object> params, int toSocialId) {
        // Values are cast directly, so a wrong type throws ClassCastException and a missing key
        // gives null; the URL keys are spelled with "URL" in capitals.
        title = (String) params.get("title");
        text = (String) params.get("text");
        description = (String) params.get("description");
        imageData = (Bitmap) params.get("imageData");
        imageUrl = (String) params.get("imageURL");
        imageLocalPath = (String) params.get("imageLocalPath");
        thumbImageData = (Bitmap) params.get("thumbImageData");
        thumbImageUrl = (String) params.get("thumbImageURL");
        thumbImageLocalPath = (String) params.get("thumbImageLocalPath");
        linkUrl = (String) params.get("linkURL");
        extend = (String) params.get("extend");

        // Empty strings count as absent; an image counts if any one source is present, e.g.
        // imageUrl "" with imageLocalPath "/a.png" gives hasImage true.
        hasText = text != null && text.length() > 0;
        hasImage = (imageData != null && imageData.getByteCount() > 0) || (imageLocalPath != null && imageLocalPath.length() > 0) || (imageUrl != null && imageUrl.length() > 0);
        hasThumb = (thumbImageData != null && thumbImageData.getByteCount() > 0) || (thumbImageLocalPath != null && thumbImageLocalPath.length() > 0 ) || (thumbImageUrl != null && thumbImageUrl.length() > 0);
        hasLink = linkUrl != null && linkUrl.length() > 0;

        this.toSocialId = toSocialId;
    }

    protected void onSuccess(Map<String, String> data) {
        notifyCallback(0, data);
        release();
    }

    /**
     * A null error still produces a failure callback, carrying only the ids and optional fields.
     */
    protected void onFailure(PluginError error) {
        Map<String, String> data = null;
        if(error != null) {
            data = error.toMap();
        }
        notifyCallback(1, data);
        release();
    }

    private void notifyCallback(int code, Map<String, String> data){
        // A map passed in is changed in place by the puts below.
        if(data == null) {
            data = new HashMap<>();
        }
        data.put("socialId", socialId + "");
        data.put("toSocialId", toSocialId + "");
        if(extend != null) {
            data.put("extend", extend);
        }
        if(CoreConfig.getInstance().isDebug()) {
            data.put("debug", "1");
        }
        // The result goes to whatever plugin is registered for SIShareFinal, with data values all
        // as strings.
        PluginManager.getInstance().getPlugin(SIShareFinal.class)._callback(code, data);
    }

}
