/*
 * Plain data holder for a category and its materials, filled by fastjson from the lower-case JSON
 * keys named on each field.
 */
package model.category;

import com.alibaba.fastjson.annotation.JSONField;
import com.poly.lite.data.model.chat.Material;

import java.util.List;

public class MaterialCategory {
    @JSONField(name = "categoryid")
    public String categoryId;

    @JSONField(name = "categoryname")
    public String categoryName;

    @JSONField(name = "materials")
    public List<Material> materials;

    /**
     * Leaves every field null, for callers and parsers that set fields afterwards.
     */
    public MaterialCategory() {

    }

    /**
     * Keeps the given list reference, so caller changes stay visible.
     */
    public MaterialCategory(String categoryId, String categoryName, List<Material> materials) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.materials = materials;
    }
}
