/*
 * Stand-in for the Tencent IM SDK's image element: the image in its sizes, original, thumbnail and
 * large, indexed by the V2TIM_IMAGE_TYPE_ constants; here all three are the one file sent.
 */
package com.tencent.imsdk.v2;

import java.util.Arrays;
import java.util.List;

public class V2TIMImageElem {
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final List<V2TIMImage> imageList;

    V2TIMImageElem(String url) {
        imageList = Arrays.asList(new V2TIMImage(url), new V2TIMImage(url), new V2TIMImage(url));
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final String url;

        V2TIMImage(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
