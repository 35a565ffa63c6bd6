/*
 * Holds the same fully qualified view model class name as ClassNameConstants.
 */
package app.tv.inject;

public abstract class ClassNameConstantsAlt {
    public static String className = "app.tv.inject.TVSearchViewModel";

}
