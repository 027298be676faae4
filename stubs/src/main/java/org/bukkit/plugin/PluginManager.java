// Stand-in for Bukkit's org.bukkit.plugin.PluginManager: loads and enables a plug-in from its
// plugin.yml, and passes events to the @EventHandler methods of registered listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final Server server;
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<Map.Entry<Method, Listener>>();
    private final Map<String, String> permissionDefaults = new HashMap<String, String>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /** Reads plugin.yml from the jar (or classes folder), creates its main class in a class loader of
     * its own, gives it the data folder plugins/&lt;name&gt;/ and calls onEnable. */
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        for (Map.Entry<String, Map<String, Object>> command : section(description, "commands").entrySet()) {
            Object usage = command.getValue() == null ? null : command.getValue().get("usage");
            server.addCommand(new PluginCommand(command.getKey(), usage == null ? "/<command>" : usage.toString()));
        }
        for (Map.Entry<String, Map<String, Object>> permission : section(description, "permissions").entrySet()) {
            Object value = permission.getValue() == null ? null : permission.getValue().get("default");
            if (value != null) {
                permissionDefaults.put(permission.getKey(), value.toString());
            }
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(server, new File(new File(server.getFolder(), "plugins"), name), loader);
        server.show("[" + name + "] Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
        return plugin;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> section(Map<String, Object> description, String key) {
        Object value = description.get(key);
        return value == null ? Collections.<String, Map<String, Object>>emptyMap() : (Map<String, Map<String, Object>>) value;
    }

    /** A plugin.yml default: true, false, op or not op; null where none is given. */
    public String getPermissionDefault(String permission) {
        return permissionDefaults.get(permission);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.add(new AbstractMap.SimpleEntry<Method, Listener>(method, listener));
            }
        }
    }

    /** An exception thrown in a handler is logged with its stack trace, and the server goes on. */
    public void callEvent(Object event) {
        for (Map.Entry<Method, Listener> handler : handlers) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (InvocationTargetException e) {
                    server.log("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.getValue().getClass().getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
