// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate), a small replacement written from the app's
// calls: base class for parsers.
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.proxy.IUpdateParser;

public abstract class AbstractUpdateParser implements IUpdateParser {
}
