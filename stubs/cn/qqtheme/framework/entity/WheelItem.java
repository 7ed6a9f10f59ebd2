// Stand-in for AndroidPicker (cn.qqtheme.framework, com.github.gzu-liyujiang:AndroidPicker), a
// small replacement written from the app's calls: an item shown by its name.
package cn.qqtheme.framework.entity;

public interface WheelItem {
    String getName();
}
