package com.ixrorix.pasd.util;

/**
 * 社区登录：使用本应用已登录的用户
 */
public class UmengLoginProvider {
}
