/*
 * Turns a parsed travel-card response into a new list of TicketModel, one per DataItem, in the
 * order of getData(), copying the six values by constructor position.
 */
package lordatro.model.new_model.travel_card;

import java.util.ArrayList;

public class TicketsModelConverter {
    public static ArrayList<TicketModel> convertResult(TravelCardResponse pushTextResponse ){
        ArrayList<TicketModel> ticketModels=new ArrayList<>();
        // getData() must not be null, since the enhanced for loop would throw a
        // NullPointerException. An empty list gives an empty result.
        for (DataItem dataItem : pushTextResponse.getData())
        {
            ticketModels.add( new TicketModel( dataItem.getPurchaseCode() ,dataItem.getPurchaseDate() ,
                    dataItem.getPrice(),dataItem.getCardId() ,
                    dataItem.getAvailable() ,dataItem.getValue() ) );
        }
        return  ticketModels;
    }
}
