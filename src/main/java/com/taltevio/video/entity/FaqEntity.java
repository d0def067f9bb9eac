package com.taltevio.video.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * Row of the sectioned FAQ list: a header carries name and icon, an item carries one question.
 */
public class FaqEntity extends JSectionEntity {

    /**
     * Defaults to false, so a row counts as an item unless setHeader(true) is called.
     */
    private boolean isHeader;
    private String name;
    private String iconUrl;
    /**
     * Set only on item rows. Header rows leave faq null and use name and iconUrl instead.
     */
    private FaqListBean.FaqListDTO faq;

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public FaqListBean.FaqListDTO getFaq() {
        return faq;
    }

    public void setFaq(FaqListBean.FaqListDTO faq) {
        this.faq = faq;
    }
}
