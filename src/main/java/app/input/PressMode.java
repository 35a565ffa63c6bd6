/*
 * Three modes: off, press only, or press followed by release.
 */
package app.input;

public enum PressMode {
   OFF,
   PRESS,
   PRESS_AND_RELEASE;
}
