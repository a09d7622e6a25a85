// Stand-in for JEI: mezz.jei.api.registration.IRecipeCatalystRegistration.
package mezz.jei.api.registration;

public class IRecipeCatalystRegistration {
}
