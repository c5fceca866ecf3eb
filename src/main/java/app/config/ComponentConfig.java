package app.config;

/**
 * The configuration a DataCollectionState is built with; it keeps it and reads nothing from it.
 */
public class ComponentConfig {
}
