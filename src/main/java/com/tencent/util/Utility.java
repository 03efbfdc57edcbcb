/*
 * Final class with only a private constructor, so outside code cannot instantiate it.
 */
package com.tencent.util;

public final class Utility {
    private Utility() {
    }
}
