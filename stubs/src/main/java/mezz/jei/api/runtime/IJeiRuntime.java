// Stand-in for JEI: mezz.jei.api.runtime.IJeiRuntime.
package mezz.jei.api.runtime;

public class IJeiRuntime {
}
