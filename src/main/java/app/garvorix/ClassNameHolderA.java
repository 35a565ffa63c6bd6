/*
 * Holds a mutable static string naming a fully qualified class.
 */
package app.garvorix;

public abstract class ClassNameHolderA {
    public static String className = "app.garvorix.GameViewModel";
}
