package com.taltevio.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 常见问题分组
 */
public class FaqListBean implements Serializable {

    private String name;
    private String icon;
    /**
     * The getter returns this same list, not a copy, and it is null when absent from the data.
     */
    private List<FaqListDTO> faqList;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<FaqListDTO> getFaqList() {
        return faqList;
    }

    public static class FaqListDTO implements Serializable {

        /**
         * No setters here, so id, title and content are written only reflectively.
         */
        private String id;
        private String title;
        // HTML 内容（可含图片）
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
