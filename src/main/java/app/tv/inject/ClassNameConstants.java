/*
 * Holds a fully qualified view model class name in a mutable static field.
 */
package app.tv.inject;

public abstract class ClassNameConstants {
    public static String className = "app.tv.inject.TVSearchViewModel";

}
