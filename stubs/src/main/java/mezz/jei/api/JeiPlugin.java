// Stand-in for JEI: mezz.jei.api.JeiPlugin.
package mezz.jei.api;

public @interface JeiPlugin {
}
