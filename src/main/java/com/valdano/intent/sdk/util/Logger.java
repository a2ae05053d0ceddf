package com.valdano.intent.sdk.util;

/** The logger ComponentRegistry shares with the SDK's parts; they log through LogUtils. */
public class Logger {
}
