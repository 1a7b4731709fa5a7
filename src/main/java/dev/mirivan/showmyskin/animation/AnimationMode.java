/*
 * Lists the five animation mode names the doll can be set to.
 */
package dev.mirivan.showmyskin.animation;

public enum AnimationMode {
    REAL,
    IDLE,
    WALK,
    SPRINT,
    FREEZE
}
