/*
 * Carries one input form parsed by Gson: two type strings, a title, and the choices as elements,
 * images or a result list, with a chosen value and picker settings such as multiple choice, step,
 * 12-hour clock, year display and date bounds. Its images and size are also offered through
 * BaseImageListComponent, so code written against that interface reads a form's images as it reads
 * other image lists. Each getter returns its field as parsed, and keys absent from the JSON leave
 * objects, lists and strings null, booleans false and step zero.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.bixbyview.base.BaseImageListComponent;

import java.util.Date;
import java.util.List;

/**
 * An input form: its type names the picker that shows it; elements, images or a result list
 * hold what the user picks from.
 */
public class Form implements BaseImageListComponent {

    /**
     * Read from the "$type" key, apart from the "type" key below; neither field is derived from
     * the other.
     */
    @Expose
    @SerializedName("$type")
    public String $type;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("elements")
    public List<Element> elements = null;
    @Expose
    @SerializedName("images")
    public List<Image> images = null;
    @Expose
    @SerializedName("size")
    public String size;
    @Expose
    @SerializedName("list")
    public ResultList resultList;
    @Expose
    @SerializedName("value")
    public Value value;
    @Expose
    @SerializedName("multi")
    public boolean multi;
    @Expose
    @SerializedName("step")
    public int step;
    @Expose
    @SerializedName("useAmPm")
    public boolean useAmPm;
    @Expose
    @SerializedName("includeYear")
    public boolean includeYear;
    @Expose
    @SerializedName("minDate")
    public Date minDate;
    @Expose
    @SerializedName("maxDate")
    public Date maxDate;
    @Expose
    @SerializedName("onSubmit")
    public String onSubmit;

    public String get$type() {
        return $type;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<Element> getElements() {
        return elements;
    }

    /**
     * Serves BaseImageListComponent, together with getSize, so the form's image choices can be
     * handled like any other image list.
     */
    @Override
    public List<Image> getImages() {
        return images;
    }

    @Override
    public String getSize() {
        return size;
    }

    public ResultList getResultList() {
        return resultList;
    }

    public Value getValue() {
        return value;
    }

    public boolean getMulti() {
        return multi;
    }

    public int getStep() {
        return step;
    }

    public boolean getUseAmPm() {
        return useAmPm;
    }

    public boolean isIncludeYear() {
        return includeYear;
    }

    public Date getMinDate() {
        return minDate;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public String getOnSubmit() {
        return onSubmit;
    }
}
