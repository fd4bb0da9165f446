/*
 * Enum of two arc styles, SIMPLE_ARC and COMPLETE_ARC, with no members.
 */
package app.dialog;

public enum ArcStyle {
    SIMPLE_ARC,
    COMPLETE_ARC
}
