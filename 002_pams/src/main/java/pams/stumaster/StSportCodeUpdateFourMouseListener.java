/*
 * Mouse listener for the fourth skip-code field of stSportCodeUpdate, built the same way as the
 * one1, two, three and five listeners. An exception from the lookup skips setText, so the field
 * keeps its old text and only a console line appears.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StSportCodeUpdateFourMouseListener extends MouseAdapter {
               private final stSportCodeUpdate owner;//used to call the outer class method

               StSportCodeUpdateFourMouseListener(stSportCodeUpdate owner) {
                 this.owner = owner;
               }

               /**
                * Looks up a skip code from the owner's current code and puts the result in the
                * fourth skip field.
                */
               public void mousePressed(MouseEvent e){
                   try{

                           owner.skipCodes(owner.code);

                           owner.four.setText(owner.SkipCodeNo);


                   }catch(Exception ex){
                     System.out.println("search box failure");
                   }

             }
          }
