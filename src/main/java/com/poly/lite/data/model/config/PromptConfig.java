/*
 * Describes a server-driven dialog. It has a version number, a blocking flag, an optional image
 * with its aspect ratio and three text fields. Three buttons (positive, negative, neutral) each
 * get a show flag, a label, a call-to-action string and a color.
 */
package com.poly.lite.data.model.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PromptConfig implements Serializable {
    @JSONField(name = "version")
    public int version;
    @JSONField(name = "isBlocker")
    public boolean isBlocker; //是否需要强制弹出弹窗
    @JSONField(name = "imageUrl")
    public String imageUrl;
    /**
     * Kept as a raw string. The shown code gives it no format and never parses it.
     */
    @JSONField(name = "imageAspectRatio")
    public String imageAspectRatio;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "subText")
    public String subText;
    @JSONField(name = "copyText")
    public String copyText;
    /**
     * Each show flag is false when its key is missing, regardless of whether the matching text or
     * color is filled in.
     */
    @JSONField(name = "showPositiveButton")
    public boolean showPositiveButton;
    @JSONField(name = "showNegativeButton")
    public boolean showNegativeButton;
    @JSONField(name = "showNeutralButton")
    public boolean showNeutralButton;
    @JSONField(name = "positiveText")
    public String positiveText;
    @JSONField(name = "negativeText")
    public String negativeText;
    @JSONField(name = "neutralText")
    public String neutralText;
    /**
     * Call-to-action and color values are stored unparsed, and no format is fixed by this class.
     */
    @JSONField(name = "positiveCallToAction")
    public String positiveCallToAction;
    @JSONField(name = "negativeCallToAction")
    public String negativeCallToAction;
    @JSONField(name = "neutralCallToAction")
    public String neutralCallToAction;
    @JSONField(name = "positiveButtonColor")
    public String positiveButtonColor;
    @JSONField(name = "negativeButtonColor")
    public String negativeButtonColor;
    @JSONField(name = "neutralButtonColor")
    public String neutralButtonColor;
}
