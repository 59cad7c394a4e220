// Stand-in for the Baidu Map SDK 1.x (com.baidu.mapapi): a search result type; this stand-in never produces one.
package com.baidu.mapapi;

public class MKBusLineResult {
}
