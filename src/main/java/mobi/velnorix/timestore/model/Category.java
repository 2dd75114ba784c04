/*
 * Persisted catalogue category that finds its watch faces through Sugar ORM queries. A top-level
 * category (type CATEGORY) is saved by create and finds faces through the id of the saved category
 * with its name, except one named "All", which lists every face. getSubCategories builds three
 * unsaved children, All, Free and Paid. Their getWatchFaces asks the parent for its faces and then
 * filters them by price type. Both name and type must be set before any lookup, because they are
 * compared with equals.
 */
package mobi.velnorix.timestore.model;

import com.orm.dsl.Ignore;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class Category extends SugarRecord {
    private String name, type, description;
    @Ignore
    private String all = "All";
    @Ignore
    private String free = "Free";
    @Ignore
    private String paid = "Paid";
    @Ignore
    private Category parent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public static Category create(String name, String description) {
        Category category = new Category();
        category.setName(name);
        category.setDescription(description);
        category.setType(TYPE.CATEGORY.toString());
        category.save();
        return category;
    }

    /**
     * Returns an empty list when a category's name matches no saved row, or when a subcategory's
     * name is none of All, Free or Paid.
     */
    public List getWatchFaces() {
        List watchFaces = new ArrayList();
        if (isDefaultCategory()) {
            watchFaces = listAll(WatchFace.class);
        } else if (isCategory()) {
            // Looks the category up again by name and uses the first match's id, so two saved
            // categories with the same name both get the first one's faces.
            List<Category> category = Category.find(Category.class, "name = ?", this.getName());
            if (category.size() > 0) {
                watchFaces = find(WatchFace.class, "category = ?", category.get(0).getId().toString());
            }
        } else {
            // Subcategory branch: for example, Free under a parent with five faces, two of type
            // FREE, keeps those two; every face's type must be non-null for Free and Paid.
            for (WatchFace watchFace : (List<WatchFace>) getParent().getWatchFaces()) {
                switch (getName()) {
                    case "All":
                        watchFaces.add(watchFace);
                        break;
                    case "Free":
                        if (watchFace.getType().equals(WatchFace.TYPE.FREE.toString())) {
                            watchFaces.add(watchFace);
                        }
                        break;
                    case "Paid":
                        if (watchFace.getType().equals(WatchFace.TYPE.PAID.toString())) {
                            watchFaces.add(watchFace);
                        }
                        break;
                }
            }

        }

        return watchFaces;
    }

    public boolean isDefaultCategory() {
        return this.getName().equals("All") && this.getType().equals(TYPE.CATEGORY.toString());
    }

    public List getSubCategories() {
        List subCategories = new ArrayList();
        Category all = new Category();
        all.setName("All");
        all.setSubCategory(this);
        Category free = new Category();
        free.setName("Free");
        free.setSubCategory(this);
        Category paid = new Category();
        paid.setName("Paid");
        paid.setSubCategory(this);

        subCategories.add(all);
        subCategories.add(free);
        subCategories.add(paid);
        return subCategories;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubCategory(Category category) {
        this.parent = category;
        this.setType(TYPE.SUBCATEGORY.toString());
    }

    public boolean isCategory() {
        return this.getType().equals(TYPE.CATEGORY.toString());
    }

    public Category getParent() {
        return parent;
    }

    public int getSize() {
        return getWatchFaces().size();
    }

    public enum TYPE {
        CATEGORY,
        SUBCATEGORY
    }
}
