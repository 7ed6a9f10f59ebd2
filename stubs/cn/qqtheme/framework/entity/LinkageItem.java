// Stand-in for AndroidPicker (cn.qqtheme.framework, com.github.gzu-liyujiang:AndroidPicker), a
// small replacement written from the app's calls: an item of a linkage picker.
package cn.qqtheme.framework.entity;

public interface LinkageItem extends WheelItem {
    Object getId();
}
