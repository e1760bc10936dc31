/*
 * Accepts a share only when exactly one of text, image or link is present and reports success at
 * once; any other mix fails.
 */
package com.s.plugin.share.single;

import com.s.plugin.share.base.ShareBase;
import com.s.plugin.share.error.ShareError;

import java.util.Map;

public class SingleContentShare extends ShareBase {
    public SingleContentShare(){}

    @Override
    public void doShare(Map<String, Object> params, int toSocialId){
        super.doShare(params, toSocialId);
        // Thumbnails are not checked, so text plus a thumbnail still succeeds.
        if(hasText && !hasImage && !hasLink) {
            onSuccess(null);
        } else if(hasImage && !hasText && !hasLink) {
            onSuccess(null);
        } else if(hasLink && !hasText && !hasImage) {
            onSuccess(null);
        }else {
            onFailure(ShareError.createError("调用分享数据有误"));
        }
    }

}
