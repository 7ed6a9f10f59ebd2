// Stand-in for AndroidPicker (cn.qqtheme.framework, com.github.gzu-liyujiang:AndroidPicker), a
// small replacement written from the app's calls: a second-column item with its third-column items.
package cn.qqtheme.framework.entity;

import java.util.List;

public interface LinkageSecond<Trd> extends LinkageItem {
    List<Trd> getThirds();
}
