/*
 * Holds another mutable static string naming a fully qualified class.
 */
package app.garvorix;

public abstract class ClassNameHolderB {
    public static String className = "app.garvorix.GameViewModel";
}
