/*
 * Mouse listener for the fifth skip-code field of stSportCodeUpdate, one of five matching
 * listeners (one1, two, three, four, five) that each fill one field. If skipCodes throws, setText
 * is never reached, so the field keeps its old text and only a console message is printed.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StSportCodeUpdateFiveMouseListener extends MouseAdapter {
                private final stSportCodeUpdate owner;//used to call the outer class method

                StSportCodeUpdateFiveMouseListener(stSportCodeUpdate owner) {
                  this.owner = owner;
                }

                /**
                 * Looks up a skip code from the owner's current code and puts the result in the
                 * fifth skip field.
                 */
                public void mousePressed(MouseEvent e){
                    try{

                            owner.skipCodes(owner.code);

                            owner.five.setText(owner.SkipCodeNo);


                    }catch(Exception ex){
                      System.out.println("search box failure");
                    }

              }
           }
