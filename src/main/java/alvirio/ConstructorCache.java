package alvirio;

import gui.ModuleGUI;
import gui.ModuleInterGUI;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import syntax.Constructor;
import syntax.String2;

// A ConstructorCache remembers, per Constructor, whether it is in scope in the home module.

public final class ConstructorCache {
    /**
     * Keyed by Constructor identity, not equals; entries stay until clear() is called.
     */
    private final Map cache; // Contains [Constructor, Boolean] pairs telling if the Constructor is in scope.

    private final ModuleInterGUI homeModule; // The restricted view of the home module.
    private ModuleGUI preludeModule          = null; // The module containing the builtin symbols - looked up when first needed.

    public ConstructorCache(ModuleInterGUI homeModule) {
        this.homeModule = homeModule;
        cache = new IdentityHashMap();
    }

    public void clear() {
        cache.clear();
    }

    // Tell if the given Constructor is visible here.
    public boolean isInScope(Constructor constructor) {
        // The prelude is taken from the first constructor's program and then kept, so every
        // queried constructor must belong to that same program.
        ModuleGUI hostModule = constructor.getModuleGUI();

        // Builtin constructors, as well as constructors from the home module need no lookup:
        if (preludeModule == null) {
            preludeModule = hostModule.getProgramGUI().lookupPrelude(); // Look up and cache the prelude when first needed...
        }
        if (hostModule == preludeModule || hostModule == homeModule) {
            return true;
        }

        // Look in the cache:
        Object _inScope = cache.get(constructor);
        // A stored answer skips the slow lookup, and a false answer is remembered just like a true
        // one.
        if (_inScope != null) {
            return ((Boolean)_inScope).booleanValue();
        }

        // Use the slow path as a backup:
        String2 unqualifiedName = String2.makeUnqual(constructor.getName());
        // In scope exactly when the home module's extended lookup finds anything for the name.
        boolean inScope       = (null != homeModule.extendedConstrLookup(unqualifiedName));
        cache.put(constructor, new Boolean(inScope));   // remember forever...
        return inScope;
    }

    public String toString() {
        String s = "(Constructor cache:\n";
        for (Map.Entry me: (Set<Map.Entry>)cache.entrySet()) {
            s += "    [" + me.getKey() + ":" + me.getValue() + "]\n";
        }
        s += ")";
        return s;
    }
}
