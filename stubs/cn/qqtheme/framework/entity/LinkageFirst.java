// Stand-in for AndroidPicker (cn.qqtheme.framework, com.github.gzu-liyujiang:AndroidPicker), a
// small replacement written from the app's calls: a first-column item with its second-column items.
package cn.qqtheme.framework.entity;

import java.util.List;

public interface LinkageFirst<Snd> extends LinkageItem {
    List<Snd> getSeconds();
}
