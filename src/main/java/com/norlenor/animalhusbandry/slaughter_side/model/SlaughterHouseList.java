package com.norlenor.animalhusbandry.slaughter_side.model;

import java.util.List;

/**
 * One slaughterhouse on the daily overview: its name, today's head count and the count per breed.
 */
public class SlaughterHouseList {
    private String farmName;
    private int sum;
    private List<SlaughterAnimalBreeds> data;

    public String getFarmName() {
        return farmName;
    }

    public int getSum() {
        return sum;
    }

    public List<SlaughterAnimalBreeds> getData() {
        return data;
    }
}
