/*
 * Each Player gets its own copy of these arrays: five resource counts, two research tasks, three
 * unit slots, and city names paired by index with their addresses.
 */
package unnamed;

/**
 * The player's starting state.
 */
public final class Player {

   public int[] resources = {1500, 300, 120, 5, 50};
   public ResearchTask[] research = {new ResearchTask(3, 40, "The smith is at work."), new ResearchTask(4, 70, null)};
   public short[] unitIds = {1, 2, 0};
   public String[] cityNames = {"Northwatch", "Eastfort"};
   public String[] cityAddresses = {"city:1", "city:2"};
}
