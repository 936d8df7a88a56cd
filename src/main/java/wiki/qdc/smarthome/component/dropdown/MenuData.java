package wiki.qdc.smarthome.component.dropdown;

/**
 * One entry of a DropdownMenuView; description carries any extra text the caller needs.
 */
public class MenuData {
    /**
     * A plain bean: id is 0 and the strings are null until the caller sets them.
     */
    private int id;
    private String name;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
}
