/*
 * Holds one drug row as five strings that are set once by the constructor and only read
 * afterwards, so a price such as "15.50" stays as text. The selected flag can be changed after
 * construction.
 */
package com.norranex.drugspricelistkeralaoffline;

/**
 * One row of the drug list: the shown id and the drug's name, strength, unit and price.
 */
public class Model {

    private String id, name, strength, unit, price;
    private boolean selected;

    public Model(String id, String name, String strength, String unit, String price) {
        this.id = id;
        this.name = name;
        this.strength = strength;
        this.unit = unit;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStrength() {
        return strength;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrice() {
        return price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
