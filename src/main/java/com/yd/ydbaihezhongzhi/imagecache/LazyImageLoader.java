package com.yd.ydbaihezhongzhi.imagecache;

/**
 * 图片懒加载器：应用只保留一个实例（YidongApplication.lazyImageLoader），图片的加载由 tools.AsyncImageLoader 完成
 */
public class LazyImageLoader {
}
