package mobi.velnorix.timestore.model;

/**
 * Stored in Category.type through toString(), so renaming a constant changes the value written and
 * compared.
 */
public enum Category$TYPE {
    CATEGORY,
    SUBCATEGORY
}
