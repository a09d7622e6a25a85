// Stand-in for JEI: mezz.jei.api.registration.IRecipeRegistration.
package mezz.jei.api.registration;

public class IRecipeRegistration {
}
