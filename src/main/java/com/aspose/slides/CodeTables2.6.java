package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/*
 * Builds two fixed lists of integer identifiers: a long contiguous range and a shorter subset.
 */
class CodeTables2 {
    /**
     * Returns every integer from 9753 through 13247 inclusive, in ascending order with no gaps and
     * no repeats: 13247 - 9753 + 1 = 3495 values. Because the run is unbroken, the value at
     * position i is always 9753 + i. For example, 10000 sits at index 247 and 13247 at index 3494.
     * Inserting, dropping or reordering any value shifts every later position, so this rule no
     * longer holds.
     */
    static List<Integer> getIdRangeList() {
        // A new list is built on every call and nothing is cached, so a caller can change the
        // returned list without affecting other callers. The cost is 3495 additions per call. None
        // of these values fall in the small range that Integer.valueOf must cache, so autoboxing
        // may allocate a new Integer for each element.
        List<Integer> list = new List<Integer>();


        // Each full line adds ten consecutive values. The line adding indices k*10 through k*10+9
        // starts at 9753 + 10*k. This first line holds indices 0 to 9, values 9753 to 9762.
        list.addItem(9753); list.addItem(9754); list.addItem(9755); list.addItem(9756); list.addItem(9757); list.addItem(9758); list.addItem(9759); list.addItem(9760); list.addItem(9761); list.addItem(9762);

        list.addItem(9763); list.addItem(9764); list.addItem(9765); list.addItem(9766); list.addItem(9767); list.addItem(9768); list.addItem(9769); list.addItem(9770); list.addItem(9771); list.addItem(9772);

        list.addItem(9773); list.addItem(9774); list.addItem(9775); list.addItem(9776); list.addItem(9777); list.addItem(9778); list.addItem(9779); list.addItem(9780); list.addItem(9781); list.addItem(9782);

        list.addItem(9783); list.addItem(9784); list.addItem(9785); list.addItem(9786); list.addItem(9787); list.addItem(9788); list.addItem(9789); list.addItem(9790); list.addItem(9791); list.addItem(9792);

        list.addItem(9793); list.addItem(9794); list.addItem(9795); list.addItem(9796); list.addItem(9797); list.addItem(9798); list.addItem(9799); list.addItem(9800); list.addItem(9801); list.addItem(9802);

        list.addItem(9803); list.addItem(9804); list.addItem(9805); list.addItem(9806); list.addItem(9807); list.addItem(9808); list.addItem(9809); list.addItem(9810); list.addItem(9811); list.addItem(9812);

        list.addItem(9813); list.addItem(9814); list.addItem(9815); list.addItem(9816); list.addItem(9817); list.addItem(9818); list.addItem(9819); list.addItem(9820); list.addItem(9821); list.addItem(9822);

        list.addItem(9823); list.addItem(9824); list.addItem(9825); list.addItem(9826); list.addItem(9827); list.addItem(9828); list.addItem(9829); list.addItem(9830); list.addItem(9831); list.addItem(9832);

        list.addItem(9833); list.addItem(9834); list.addItem(9835); list.addItem(9836); list.addItem(9837); list.addItem(9838); list.addItem(9839); list.addItem(9840); list.addItem(9841); list.addItem(9842);

        list.addItem(9843); list.addItem(9844); list.addItem(9845); list.addItem(9846); list.addItem(9847); list.addItem(9848); list.addItem(9849); list.addItem(9850); list.addItem(9851); list.addItem(9852);

        list.addItem(9853); list.addItem(9854); list.addItem(9855); list.addItem(9856); list.addItem(9857); list.addItem(9858); list.addItem(9859); list.addItem(9860); list.addItem(9861); list.addItem(9862);

        list.addItem(9863); list.addItem(9864); list.addItem(9865); list.addItem(9866); list.addItem(9867); list.addItem(9868); list.addItem(9869); list.addItem(9870); list.addItem(9871); list.addItem(9872);

        list.addItem(9873); list.addItem(9874); list.addItem(9875); list.addItem(9876); list.addItem(9877); list.addItem(9878); list.addItem(9879); list.addItem(9880); list.addItem(9881); list.addItem(9882);

        list.addItem(9883); list.addItem(9884); list.addItem(9885); list.addItem(9886); list.addItem(9887); list.addItem(9888); list.addItem(9889); list.addItem(9890); list.addItem(9891); list.addItem(9892);

        list.addItem(9893); list.addItem(9894); list.addItem(9895); list.addItem(9896); list.addItem(9897); list.addItem(9898); list.addItem(9899); list.addItem(9900); list.addItem(9901); list.addItem(9902);

        list.addItem(9903); list.addItem(9904); list.addItem(9905); list.addItem(9906); list.addItem(9907); list.addItem(9908); list.addItem(9909); list.addItem(9910); list.addItem(9911); list.addItem(9912);

        list.addItem(9913); list.addItem(9914); list.addItem(9915); list.addItem(9916); list.addItem(9917); list.addItem(9918); list.addItem(9919); list.addItem(9920); list.addItem(9921); list.addItem(9922);

        list.addItem(9923); list.addItem(9924); list.addItem(9925); list.addItem(9926); list.addItem(9927); list.addItem(9928); list.addItem(9929); list.addItem(9930); list.addItem(9931); list.addItem(9932);

        list.addItem(9933); list.addItem(9934); list.addItem(9935); list.addItem(9936); list.addItem(9937); list.addItem(9938); list.addItem(9939); list.addItem(9940); list.addItem(9941); list.addItem(9942);

        list.addItem(9943); list.addItem(9944); list.addItem(9945); list.addItem(9946); list.addItem(9947); list.addItem(9948); list.addItem(9949); list.addItem(9950); list.addItem(9951); list.addItem(9952);

        list.addItem(9953); list.addItem(9954); list.addItem(9955); list.addItem(9956); list.addItem(9957); list.addItem(9958); list.addItem(9959); list.addItem(9960); list.addItem(9961); list.addItem(9962);

        list.addItem(9963); list.addItem(9964); list.addItem(9965); list.addItem(9966); list.addItem(9967); list.addItem(9968); list.addItem(9969); list.addItem(9970); list.addItem(9971); list.addItem(9972);

        list.addItem(9973); list.addItem(9974); list.addItem(9975); list.addItem(9976); list.addItem(9977); list.addItem(9978); list.addItem(9979); list.addItem(9980); list.addItem(9981); list.addItem(9982);

        list.addItem(9983); list.addItem(9984); list.addItem(9985); list.addItem(9986); list.addItem(9987); list.addItem(9988); list.addItem(9989); list.addItem(9990); list.addItem(9991); list.addItem(9992);

        // This line holds indices 240 to 249, values 9993 to 10002. The values pass 10000 here
        // with no gap or repeat.
        list.addItem(9993); list.addItem(9994); list.addItem(9995); list.addItem(9996); list.addItem(9997); list.addItem(9998); list.addItem(9999); list.addItem(10000); list.addItem(10001); list.addItem(10002);

        list.addItem(10003); list.addItem(10004); list.addItem(10005); list.addItem(10006); list.addItem(10007); list.addItem(10008); list.addItem(10009); list.addItem(10010); list.addItem(10011); list.addItem(10012);

        list.addItem(10013); list.addItem(10014); list.addItem(10015); list.addItem(10016); list.addItem(10017); list.addItem(10018); list.addItem(10019); list.addItem(10020); list.addItem(10021); list.addItem(10022);

        list.addItem(10023); list.addItem(10024); list.addItem(10025); list.addItem(10026); list.addItem(10027); list.addItem(10028); list.addItem(10029); list.addItem(10030); list.addItem(10031); list.addItem(10032);

        list.addItem(10033); list.addItem(10034); list.addItem(10035); list.addItem(10036); list.addItem(10037); list.addItem(10038); list.addItem(10039); list.addItem(10040); list.addItem(10041); list.addItem(10042);

        list.addItem(10043); list.addItem(10044); list.addItem(10045); list.addItem(10046); list.addItem(10047); list.addItem(10048); list.addItem(10049); list.addItem(10050); list.addItem(10051); list.addItem(10052);

        list.addItem(10053); list.addItem(10054); list.addItem(10055); list.addItem(10056); list.addItem(10057); list.addItem(10058); list.addItem(10059); list.addItem(10060); list.addItem(10061); list.addItem(10062);

        list.addItem(10063); list.addItem(10064); list.addItem(10065); list.addItem(10066); list.addItem(10067); list.addItem(10068); list.addItem(10069); list.addItem(10070); list.addItem(10071); list.addItem(10072);

        list.addItem(10073); list.addItem(10074); list.addItem(10075); list.addItem(10076); list.addItem(10077); list.addItem(10078); list.addItem(10079); list.addItem(10080); list.addItem(10081); list.addItem(10082);

        list.addItem(10083); list.addItem(10084); list.addItem(10085); list.addItem(10086); list.addItem(10087); list.addItem(10088); list.addItem(10089); list.addItem(10090); list.addItem(10091); list.addItem(10092);

        list.addItem(10093); list.addItem(10094); list.addItem(10095); list.addItem(10096); list.addItem(10097); list.addItem(10098); list.addItem(10099); list.addItem(10100); list.addItem(10101); list.addItem(10102);

        list.addItem(10103); list.addItem(10104); list.addItem(10105); list.addItem(10106); list.addItem(10107); list.addItem(10108); list.addItem(10109); list.addItem(10110); list.addItem(10111); list.addItem(10112);

        list.addItem(10113); list.addItem(10114); list.addItem(10115); list.addItem(10116); list.addItem(10117); list.addItem(10118); list.addItem(10119); list.addItem(10120); list.addItem(10121); list.addItem(10122);

        list.addItem(10123); list.addItem(10124); list.addItem(10125); list.addItem(10126); list.addItem(10127); list.addItem(10128); list.addItem(10129); list.addItem(10130); list.addItem(10131); list.addItem(10132);

        list.addItem(10133); list.addItem(10134); list.addItem(10135); list.addItem(10136); list.addItem(10137); list.addItem(10138); list.addItem(10139); list.addItem(10140); list.addItem(10141); list.addItem(10142);

        list.addItem(10143); list.addItem(10144); list.addItem(10145); list.addItem(10146); list.addItem(10147); list.addItem(10148); list.addItem(10149); list.addItem(10150); list.addItem(10151); list.addItem(10152);

        list.addItem(10153); list.addItem(10154); list.addItem(10155); list.addItem(10156); list.addItem(10157); list.addItem(10158); list.addItem(10159); list.addItem(10160); list.addItem(10161); list.addItem(10162);

        list.addItem(10163); list.addItem(10164); list.addItem(10165); list.addItem(10166); list.addItem(10167); list.addItem(10168); list.addItem(10169); list.addItem(10170); list.addItem(10171); list.addItem(10172);

        list.addItem(10173); list.addItem(10174); list.addItem(10175); list.addItem(10176); list.addItem(10177); list.addItem(10178); list.addItem(10179); list.addItem(10180); list.addItem(10181); list.addItem(10182);

        list.addItem(10183); list.addItem(10184); list.addItem(10185); list.addItem(10186); list.addItem(10187); list.addItem(10188); list.addItem(10189); list.addItem(10190); list.addItem(10191); list.addItem(10192);

        list.addItem(10193); list.addItem(10194); list.addItem(10195); list.addItem(10196); list.addItem(10197); list.addItem(10198); list.addItem(10199); list.addItem(10200); list.addItem(10201); list.addItem(10202);

        list.addItem(10203); list.addItem(10204); list.addItem(10205); list.addItem(10206); list.addItem(10207); list.addItem(10208); list.addItem(10209); list.addItem(10210); list.addItem(10211); list.addItem(10212);

        list.addItem(10213); list.addItem(10214); list.addItem(10215); list.addItem(10216); list.addItem(10217); list.addItem(10218); list.addItem(10219); list.addItem(10220); list.addItem(10221); list.addItem(10222);

        list.addItem(10223); list.addItem(10224); list.addItem(10225); list.addItem(10226); list.addItem(10227); list.addItem(10228); list.addItem(10229); list.addItem(10230); list.addItem(10231); list.addItem(10232);

        list.addItem(10233); list.addItem(10234); list.addItem(10235); list.addItem(10236); list.addItem(10237); list.addItem(10238); list.addItem(10239); list.addItem(10240); list.addItem(10241); list.addItem(10242);

        list.addItem(10243); list.addItem(10244); list.addItem(10245); list.addItem(10246); list.addItem(10247); list.addItem(10248); list.addItem(10249); list.addItem(10250); list.addItem(10251); list.addItem(10252);

        list.addItem(10253); list.addItem(10254); list.addItem(10255); list.addItem(10256); list.addItem(10257); list.addItem(10258); list.addItem(10259); list.addItem(10260); list.addItem(10261); list.addItem(10262);

        list.addItem(10263); list.addItem(10264); list.addItem(10265); list.addItem(10266); list.addItem(10267); list.addItem(10268); list.addItem(10269); list.addItem(10270); list.addItem(10271); list.addItem(10272);

        list.addItem(10273); list.addItem(10274); list.addItem(10275); list.addItem(10276); list.addItem(10277); list.addItem(10278); list.addItem(10279); list.addItem(10280); list.addItem(10281); list.addItem(10282);

        list.addItem(10283); list.addItem(10284); list.addItem(10285); list.addItem(10286); list.addItem(10287); list.addItem(10288); list.addItem(10289); list.addItem(10290); list.addItem(10291); list.addItem(10292);

        list.addItem(10293); list.addItem(10294); list.addItem(10295); list.addItem(10296); list.addItem(10297); list.addItem(10298); list.addItem(10299); list.addItem(10300); list.addItem(10301); list.addItem(10302);

        list.addItem(10303); list.addItem(10304); list.addItem(10305); list.addItem(10306); list.addItem(10307); list.addItem(10308); list.addItem(10309); list.addItem(10310); list.addItem(10311); list.addItem(10312);

        list.addItem(10313); list.addItem(10314); list.addItem(10315); list.addItem(10316); list.addItem(10317); list.addItem(10318); list.addItem(10319); list.addItem(10320); list.addItem(10321); list.addItem(10322);

        list.addItem(10323); list.addItem(10324); list.addItem(10325); list.addItem(10326); list.addItem(10327); list.addItem(10328); list.addItem(10329); list.addItem(10330); list.addItem(10331); list.addItem(10332);

        list.addItem(10333); list.addItem(10334); list.addItem(10335); list.addItem(10336); list.addItem(10337); list.addItem(10338); list.addItem(10339); list.addItem(10340); list.addItem(10341); list.addItem(10342);

        list.addItem(10343); list.addItem(10344); list.addItem(10345); list.addItem(10346); list.addItem(10347); list.addItem(10348); list.addItem(10349); list.addItem(10350); list.addItem(10351); list.addItem(10352);

        list.addItem(10353); list.addItem(10354); list.addItem(10355); list.addItem(10356); list.addItem(10357); list.addItem(10358); list.addItem(10359); list.addItem(10360); list.addItem(10361); list.addItem(10362);

        list.addItem(10363); list.addItem(10364); list.addItem(10365); list.addItem(10366); list.addItem(10367); list.addItem(10368); list.addItem(10369); list.addItem(10370); list.addItem(10371); list.addItem(10372);

        list.addItem(10373); list.addItem(10374); list.addItem(10375); list.addItem(10376); list.addItem(10377); list.addItem(10378); list.addItem(10379); list.addItem(10380); list.addItem(10381); list.addItem(10382);

        list.addItem(10383); list.addItem(10384); list.addItem(10385); list.addItem(10386); list.addItem(10387); list.addItem(10388); list.addItem(10389); list.addItem(10390); list.addItem(10391); list.addItem(10392);

        list.addItem(10393); list.addItem(10394); list.addItem(10395); list.addItem(10396); list.addItem(10397); list.addItem(10398); list.addItem(10399); list.addItem(10400); list.addItem(10401); list.addItem(10402);

        list.addItem(10403); list.addItem(10404); list.addItem(10405); list.addItem(10406); list.addItem(10407); list.addItem(10408); list.addItem(10409); list.addItem(10410); list.addItem(10411); list.addItem(10412);

        list.addItem(10413); list.addItem(10414); list.addItem(10415); list.addItem(10416); list.addItem(10417); list.addItem(10418); list.addItem(10419); list.addItem(10420); list.addItem(10421); list.addItem(10422);

        list.addItem(10423); list.addItem(10424); list.addItem(10425); list.addItem(10426); list.addItem(10427); list.addItem(10428); list.addItem(10429); list.addItem(10430); list.addItem(10431); list.addItem(10432);

        list.addItem(10433); list.addItem(10434); list.addItem(10435); list.addItem(10436); list.addItem(10437); list.addItem(10438); list.addItem(10439); list.addItem(10440); list.addItem(10441); list.addItem(10442);

        list.addItem(10443); list.addItem(10444); list.addItem(10445); list.addItem(10446); list.addItem(10447); list.addItem(10448); list.addItem(10449); list.addItem(10450); list.addItem(10451); list.addItem(10452);

        list.addItem(10453); list.addItem(10454); list.addItem(10455); list.addItem(10456); list.addItem(10457); list.addItem(10458); list.addItem(10459); list.addItem(10460); list.addItem(10461); list.addItem(10462);

        list.addItem(10463); list.addItem(10464); list.addItem(10465); list.addItem(10466); list.addItem(10467); list.addItem(10468); list.addItem(10469); list.addItem(10470); list.addItem(10471); list.addItem(10472);

        list.addItem(10473); list.addItem(10474); list.addItem(10475); list.addItem(10476); list.addItem(10477); list.addItem(10478); list.addItem(10479); list.addItem(10480); list.addItem(10481); list.addItem(10482);

        list.addItem(10483); list.addItem(10484); list.addItem(10485); list.addItem(10486); list.addItem(10487); list.addItem(10488); list.addItem(10489); list.addItem(10490); list.addItem(10491); list.addItem(10492);

        list.addItem(10493); list.addItem(10494); list.addItem(10495); list.addItem(10496); list.addItem(10497); list.addItem(10498); list.addItem(10499); list.addItem(10500); list.addItem(10501); list.addItem(10502);

        list.addItem(10503); list.addItem(10504); list.addItem(10505); list.addItem(10506); list.addItem(10507); list.addItem(10508); list.addItem(10509); list.addItem(10510); list.addItem(10511); list.addItem(10512);

        list.addItem(10513); list.addItem(10514); list.addItem(10515); list.addItem(10516); list.addItem(10517); list.addItem(10518); list.addItem(10519); list.addItem(10520); list.addItem(10521); list.addItem(10522);

        list.addItem(10523); list.addItem(10524); list.addItem(10525); list.addItem(10526); list.addItem(10527); list.addItem(10528); list.addItem(10529); list.addItem(10530); list.addItem(10531); list.addItem(10532);

        list.addItem(10533); list.addItem(10534); list.addItem(10535); list.addItem(10536); list.addItem(10537); list.addItem(10538); list.addItem(10539); list.addItem(10540); list.addItem(10541); list.addItem(10542);

        list.addItem(10543); list.addItem(10544); list.addItem(10545); list.addItem(10546); list.addItem(10547); list.addItem(10548); list.addItem(10549); list.addItem(10550); list.addItem(10551); list.addItem(10552);

        list.addItem(10553); list.addItem(10554); list.addItem(10555); list.addItem(10556); list.addItem(10557); list.addItem(10558); list.addItem(10559); list.addItem(10560); list.addItem(10561); list.addItem(10562);

        list.addItem(10563); list.addItem(10564); list.addItem(10565); list.addItem(10566); list.addItem(10567); list.addItem(10568); list.addItem(10569); list.addItem(10570); list.addItem(10571); list.addItem(10572);

        list.addItem(10573); list.addItem(10574); list.addItem(10575); list.addItem(10576); list.addItem(10577); list.addItem(10578); list.addItem(10579); list.addItem(10580); list.addItem(10581); list.addItem(10582);

        list.addItem(10583); list.addItem(10584); list.addItem(10585); list.addItem(10586); list.addItem(10587); list.addItem(10588); list.addItem(10589); list.addItem(10590); list.addItem(10591); list.addItem(10592);

        list.addItem(10593); list.addItem(10594); list.addItem(10595); list.addItem(10596); list.addItem(10597); list.addItem(10598); list.addItem(10599); list.addItem(10600); list.addItem(10601); list.addItem(10602);

        list.addItem(10603); list.addItem(10604); list.addItem(10605); list.addItem(10606); list.addItem(10607); list.addItem(10608); list.addItem(10609); list.addItem(10610); list.addItem(10611); list.addItem(10612);

        list.addItem(10613); list.addItem(10614); list.addItem(10615); list.addItem(10616); list.addItem(10617); list.addItem(10618); list.addItem(10619); list.addItem(10620); list.addItem(10621); list.addItem(10622);

        list.addItem(10623); list.addItem(10624); list.addItem(10625); list.addItem(10626); list.addItem(10627); list.addItem(10628); list.addItem(10629); list.addItem(10630); list.addItem(10631); list.addItem(10632);

        list.addItem(10633); list.addItem(10634); list.addItem(10635); list.addItem(10636); list.addItem(10637); list.addItem(10638); list.addItem(10639); list.addItem(10640); list.addItem(10641); list.addItem(10642);

        list.addItem(10643); list.addItem(10644); list.addItem(10645); list.addItem(10646); list.addItem(10647); list.addItem(10648); list.addItem(10649); list.addItem(10650); list.addItem(10651); list.addItem(10652);

        list.addItem(10653); list.addItem(10654); list.addItem(10655); list.addItem(10656); list.addItem(10657); list.addItem(10658); list.addItem(10659); list.addItem(10660); list.addItem(10661); list.addItem(10662);

        list.addItem(10663); list.addItem(10664); list.addItem(10665); list.addItem(10666); list.addItem(10667); list.addItem(10668); list.addItem(10669); list.addItem(10670); list.addItem(10671); list.addItem(10672);

        list.addItem(10673); list.addItem(10674); list.addItem(10675); list.addItem(10676); list.addItem(10677); list.addItem(10678); list.addItem(10679); list.addItem(10680); list.addItem(10681); list.addItem(10682);

        list.addItem(10683); list.addItem(10684); list.addItem(10685); list.addItem(10686); list.addItem(10687); list.addItem(10688); list.addItem(10689); list.addItem(10690); list.addItem(10691); list.addItem(10692);

        list.addItem(10693); list.addItem(10694); list.addItem(10695); list.addItem(10696); list.addItem(10697); list.addItem(10698); list.addItem(10699); list.addItem(10700); list.addItem(10701); list.addItem(10702);

        list.addItem(10703); list.addItem(10704); list.addItem(10705); list.addItem(10706); list.addItem(10707); list.addItem(10708); list.addItem(10709); list.addItem(10710); list.addItem(10711); list.addItem(10712);

        list.addItem(10713); list.addItem(10714); list.addItem(10715); list.addItem(10716); list.addItem(10717); list.addItem(10718); list.addItem(10719); list.addItem(10720); list.addItem(10721); list.addItem(10722);

        list.addItem(10723); list.addItem(10724); list.addItem(10725); list.addItem(10726); list.addItem(10727); list.addItem(10728); list.addItem(10729); list.addItem(10730); list.addItem(10731); list.addItem(10732);

        list.addItem(10733); list.addItem(10734); list.addItem(10735); list.addItem(10736); list.addItem(10737); list.addItem(10738); list.addItem(10739); list.addItem(10740); list.addItem(10741); list.addItem(10742);

        list.addItem(10743); list.addItem(10744); list.addItem(10745); list.addItem(10746); list.addItem(10747); list.addItem(10748); list.addItem(10749); list.addItem(10750); list.addItem(10751); list.addItem(10752);

        list.addItem(10753); list.addItem(10754); list.addItem(10755); list.addItem(10756); list.addItem(10757); list.addItem(10758); list.addItem(10759); list.addItem(10760); list.addItem(10761); list.addItem(10762);

        list.addItem(10763); list.addItem(10764); list.addItem(10765); list.addItem(10766); list.addItem(10767); list.addItem(10768); list.addItem(10769); list.addItem(10770); list.addItem(10771); list.addItem(10772);

        list.addItem(10773); list.addItem(10774); list.addItem(10775); list.addItem(10776); list.addItem(10777); list.addItem(10778); list.addItem(10779); list.addItem(10780); list.addItem(10781); list.addItem(10782);

        list.addItem(10783); list.addItem(10784); list.addItem(10785); list.addItem(10786); list.addItem(10787); list.addItem(10788); list.addItem(10789); list.addItem(10790); list.addItem(10791); list.addItem(10792);

        list.addItem(10793); list.addItem(10794); list.addItem(10795); list.addItem(10796); list.addItem(10797); list.addItem(10798); list.addItem(10799); list.addItem(10800); list.addItem(10801); list.addItem(10802);

        list.addItem(10803); list.addItem(10804); list.addItem(10805); list.addItem(10806); list.addItem(10807); list.addItem(10808); list.addItem(10809); list.addItem(10810); list.addItem(10811); list.addItem(10812);

        list.addItem(10813); list.addItem(10814); list.addItem(10815); list.addItem(10816); list.addItem(10817); list.addItem(10818); list.addItem(10819); list.addItem(10820); list.addItem(10821); list.addItem(10822);

        list.addItem(10823); list.addItem(10824); list.addItem(10825); list.addItem(10826); list.addItem(10827); list.addItem(10828); list.addItem(10829); list.addItem(10830); list.addItem(10831); list.addItem(10832);

        list.addItem(10833); list.addItem(10834); list.addItem(10835); list.addItem(10836); list.addItem(10837); list.addItem(10838); list.addItem(10839); list.addItem(10840); list.addItem(10841); list.addItem(10842);

        list.addItem(10843); list.addItem(10844); list.addItem(10845); list.addItem(10846); list.addItem(10847); list.addItem(10848); list.addItem(10849); list.addItem(10850); list.addItem(10851); list.addItem(10852);

        list.addItem(10853); list.addItem(10854); list.addItem(10855); list.addItem(10856); list.addItem(10857); list.addItem(10858); list.addItem(10859); list.addItem(10860); list.addItem(10861); list.addItem(10862);

        list.addItem(10863); list.addItem(10864); list.addItem(10865); list.addItem(10866); list.addItem(10867); list.addItem(10868); list.addItem(10869); list.addItem(10870); list.addItem(10871); list.addItem(10872);

        list.addItem(10873); list.addItem(10874); list.addItem(10875); list.addItem(10876); list.addItem(10877); list.addItem(10878); list.addItem(10879); list.addItem(10880); list.addItem(10881); list.addItem(10882);

        list.addItem(10883); list.addItem(10884); list.addItem(10885); list.addItem(10886); list.addItem(10887); list.addItem(10888); list.addItem(10889); list.addItem(10890); list.addItem(10891); list.addItem(10892);

        list.addItem(10893); list.addItem(10894); list.addItem(10895); list.addItem(10896); list.addItem(10897); list.addItem(10898); list.addItem(10899); list.addItem(10900); list.addItem(10901); list.addItem(10902);

        list.addItem(10903); list.addItem(10904); list.addItem(10905); list.addItem(10906); list.addItem(10907); list.addItem(10908); list.addItem(10909); list.addItem(10910); list.addItem(10911); list.addItem(10912);

        list.addItem(10913); list.addItem(10914); list.addItem(10915); list.addItem(10916); list.addItem(10917); list.addItem(10918); list.addItem(10919); list.addItem(10920); list.addItem(10921); list.addItem(10922);

        list.addItem(10923); list.addItem(10924); list.addItem(10925); list.addItem(10926); list.addItem(10927); list.addItem(10928); list.addItem(10929); list.addItem(10930); list.addItem(10931); list.addItem(10932);

        list.addItem(10933); list.addItem(10934); list.addItem(10935); list.addItem(10936); list.addItem(10937); list.addItem(10938); list.addItem(10939); list.addItem(10940); list.addItem(10941); list.addItem(10942);

        list.addItem(10943); list.addItem(10944); list.addItem(10945); list.addItem(10946); list.addItem(10947); list.addItem(10948); list.addItem(10949); list.addItem(10950); list.addItem(10951); list.addItem(10952);

        list.addItem(10953); list.addItem(10954); list.addItem(10955); list.addItem(10956); list.addItem(10957); list.addItem(10958); list.addItem(10959); list.addItem(10960); list.addItem(10961); list.addItem(10962);

        list.addItem(10963); list.addItem(10964); list.addItem(10965); list.addItem(10966); list.addItem(10967); list.addItem(10968); list.addItem(10969); list.addItem(10970); list.addItem(10971); list.addItem(10972);

        list.addItem(10973); list.addItem(10974); list.addItem(10975); list.addItem(10976); list.addItem(10977); list.addItem(10978); list.addItem(10979); list.addItem(10980); list.addItem(10981); list.addItem(10982);

        list.addItem(10983); list.addItem(10984); list.addItem(10985); list.addItem(10986); list.addItem(10987); list.addItem(10988); list.addItem(10989); list.addItem(10990); list.addItem(10991); list.addItem(10992);

        // This line holds indices 1240 to 1249, values 10993 to 11002.
        list.addItem(10993); list.addItem(10994); list.addItem(10995); list.addItem(10996); list.addItem(10997); list.addItem(10998); list.addItem(10999); list.addItem(11000); list.addItem(11001); list.addItem(11002);

        list.addItem(11003); list.addItem(11004); list.addItem(11005); list.addItem(11006); list.addItem(11007); list.addItem(11008); list.addItem(11009); list.addItem(11010); list.addItem(11011); list.addItem(11012);

        list.addItem(11013); list.addItem(11014); list.addItem(11015); list.addItem(11016); list.addItem(11017); list.addItem(11018); list.addItem(11019); list.addItem(11020); list.addItem(11021); list.addItem(11022);

        list.addItem(11023); list.addItem(11024); list.addItem(11025); list.addItem(11026); list.addItem(11027); list.addItem(11028); list.addItem(11029); list.addItem(11030); list.addItem(11031); list.addItem(11032);

        list.addItem(11033); list.addItem(11034); list.addItem(11035); list.addItem(11036); list.addItem(11037); list.addItem(11038); list.addItem(11039); list.addItem(11040); list.addItem(11041); list.addItem(11042);

        list.addItem(11043); list.addItem(11044); list.addItem(11045); list.addItem(11046); list.addItem(11047); list.addItem(11048); list.addItem(11049); list.addItem(11050); list.addItem(11051); list.addItem(11052);

        list.addItem(11053); list.addItem(11054); list.addItem(11055); list.addItem(11056); list.addItem(11057); list.addItem(11058); list.addItem(11059); list.addItem(11060); list.addItem(11061); list.addItem(11062);

        list.addItem(11063); list.addItem(11064); list.addItem(11065); list.addItem(11066); list.addItem(11067); list.addItem(11068); list.addItem(11069); list.addItem(11070); list.addItem(11071); list.addItem(11072);

        list.addItem(11073); list.addItem(11074); list.addItem(11075); list.addItem(11076); list.addItem(11077); list.addItem(11078); list.addItem(11079); list.addItem(11080); list.addItem(11081); list.addItem(11082);

        list.addItem(11083); list.addItem(11084); list.addItem(11085); list.addItem(11086); list.addItem(11087); list.addItem(11088); list.addItem(11089); list.addItem(11090); list.addItem(11091); list.addItem(11092);

        list.addItem(11093); list.addItem(11094); list.addItem(11095); list.addItem(11096); list.addItem(11097); list.addItem(11098); list.addItem(11099); list.addItem(11100); list.addItem(11101); list.addItem(11102);

        list.addItem(11103); list.addItem(11104); list.addItem(11105); list.addItem(11106); list.addItem(11107); list.addItem(11108); list.addItem(11109); list.addItem(11110); list.addItem(11111); list.addItem(11112);

        list.addItem(11113); list.addItem(11114); list.addItem(11115); list.addItem(11116); list.addItem(11117); list.addItem(11118); list.addItem(11119); list.addItem(11120); list.addItem(11121); list.addItem(11122);

        list.addItem(11123); list.addItem(11124); list.addItem(11125); list.addItem(11126); list.addItem(11127); list.addItem(11128); list.addItem(11129); list.addItem(11130); list.addItem(11131); list.addItem(11132);

        list.addItem(11133); list.addItem(11134); list.addItem(11135); list.addItem(11136); list.addItem(11137); list.addItem(11138); list.addItem(11139); list.addItem(11140); list.addItem(11141); list.addItem(11142);

        list.addItem(11143); list.addItem(11144); list.addItem(11145); list.addItem(11146); list.addItem(11147); list.addItem(11148); list.addItem(11149); list.addItem(11150); list.addItem(11151); list.addItem(11152);

        list.addItem(11153); list.addItem(11154); list.addItem(11155); list.addItem(11156); list.addItem(11157); list.addItem(11158); list.addItem(11159); list.addItem(11160); list.addItem(11161); list.addItem(11162);

        list.addItem(11163); list.addItem(11164); list.addItem(11165); list.addItem(11166); list.addItem(11167); list.addItem(11168); list.addItem(11169); list.addItem(11170); list.addItem(11171); list.addItem(11172);

        list.addItem(11173); list.addItem(11174); list.addItem(11175); list.addItem(11176); list.addItem(11177); list.addItem(11178); list.addItem(11179); list.addItem(11180); list.addItem(11181); list.addItem(11182);

        list.addItem(11183); list.addItem(11184); list.addItem(11185); list.addItem(11186); list.addItem(11187); list.addItem(11188); list.addItem(11189); list.addItem(11190); list.addItem(11191); list.addItem(11192);

        list.addItem(11193); list.addItem(11194); list.addItem(11195); list.addItem(11196); list.addItem(11197); list.addItem(11198); list.addItem(11199); list.addItem(11200); list.addItem(11201); list.addItem(11202);

        list.addItem(11203); list.addItem(11204); list.addItem(11205); list.addItem(11206); list.addItem(11207); list.addItem(11208); list.addItem(11209); list.addItem(11210); list.addItem(11211); list.addItem(11212);

        list.addItem(11213); list.addItem(11214); list.addItem(11215); list.addItem(11216); list.addItem(11217); list.addItem(11218); list.addItem(11219); list.addItem(11220); list.addItem(11221); list.addItem(11222);

        list.addItem(11223); list.addItem(11224); list.addItem(11225); list.addItem(11226); list.addItem(11227); list.addItem(11228); list.addItem(11229); list.addItem(11230); list.addItem(11231); list.addItem(11232);

        list.addItem(11233); list.addItem(11234); list.addItem(11235); list.addItem(11236); list.addItem(11237); list.addItem(11238); list.addItem(11239); list.addItem(11240); list.addItem(11241); list.addItem(11242);

        list.addItem(11243); list.addItem(11244); list.addItem(11245); list.addItem(11246); list.addItem(11247); list.addItem(11248); list.addItem(11249); list.addItem(11250); list.addItem(11251); list.addItem(11252);

        list.addItem(11253); list.addItem(11254); list.addItem(11255); list.addItem(11256); list.addItem(11257); list.addItem(11258); list.addItem(11259); list.addItem(11260); list.addItem(11261); list.addItem(11262);

        list.addItem(11263); list.addItem(11264); list.addItem(11265); list.addItem(11266); list.addItem(11267); list.addItem(11268); list.addItem(11269); list.addItem(11270); list.addItem(11271); list.addItem(11272);

        list.addItem(11273); list.addItem(11274); list.addItem(11275); list.addItem(11276); list.addItem(11277); list.addItem(11278); list.addItem(11279); list.addItem(11280); list.addItem(11281); list.addItem(11282);

        list.addItem(11283); list.addItem(11284); list.addItem(11285); list.addItem(11286); list.addItem(11287); list.addItem(11288); list.addItem(11289); list.addItem(11290); list.addItem(11291); list.addItem(11292);

        list.addItem(11293); list.addItem(11294); list.addItem(11295); list.addItem(11296); list.addItem(11297); list.addItem(11298); list.addItem(11299); list.addItem(11300); list.addItem(11301); list.addItem(11302);

        list.addItem(11303); list.addItem(11304); list.addItem(11305); list.addItem(11306); list.addItem(11307); list.addItem(11308); list.addItem(11309); list.addItem(11310); list.addItem(11311); list.addItem(11312);

        list.addItem(11313); list.addItem(11314); list.addItem(11315); list.addItem(11316); list.addItem(11317); list.addItem(11318); list.addItem(11319); list.addItem(11320); list.addItem(11321); list.addItem(11322);

        list.addItem(11323); list.addItem(11324); list.addItem(11325); list.addItem(11326); list.addItem(11327); list.addItem(11328); list.addItem(11329); list.addItem(11330); list.addItem(11331); list.addItem(11332);

        list.addItem(11333); list.addItem(11334); list.addItem(11335); list.addItem(11336); list.addItem(11337); list.addItem(11338); list.addItem(11339); list.addItem(11340); list.addItem(11341); list.addItem(11342);

        list.addItem(11343); list.addItem(11344); list.addItem(11345); list.addItem(11346); list.addItem(11347); list.addItem(11348); list.addItem(11349); list.addItem(11350); list.addItem(11351); list.addItem(11352);

        list.addItem(11353); list.addItem(11354); list.addItem(11355); list.addItem(11356); list.addItem(11357); list.addItem(11358); list.addItem(11359); list.addItem(11360); list.addItem(11361); list.addItem(11362);

        list.addItem(11363); list.addItem(11364); list.addItem(11365); list.addItem(11366); list.addItem(11367); list.addItem(11368); list.addItem(11369); list.addItem(11370); list.addItem(11371); list.addItem(11372);

        list.addItem(11373); list.addItem(11374); list.addItem(11375); list.addItem(11376); list.addItem(11377); list.addItem(11378); list.addItem(11379); list.addItem(11380); list.addItem(11381); list.addItem(11382);

        list.addItem(11383); list.addItem(11384); list.addItem(11385); list.addItem(11386); list.addItem(11387); list.addItem(11388); list.addItem(11389); list.addItem(11390); list.addItem(11391); list.addItem(11392);

        list.addItem(11393); list.addItem(11394); list.addItem(11395); list.addItem(11396); list.addItem(11397); list.addItem(11398); list.addItem(11399); list.addItem(11400); list.addItem(11401); list.addItem(11402);

        list.addItem(11403); list.addItem(11404); list.addItem(11405); list.addItem(11406); list.addItem(11407); list.addItem(11408); list.addItem(11409); list.addItem(11410); list.addItem(11411); list.addItem(11412);

        list.addItem(11413); list.addItem(11414); list.addItem(11415); list.addItem(11416); list.addItem(11417); list.addItem(11418); list.addItem(11419); list.addItem(11420); list.addItem(11421); list.addItem(11422);

        list.addItem(11423); list.addItem(11424); list.addItem(11425); list.addItem(11426); list.addItem(11427); list.addItem(11428); list.addItem(11429); list.addItem(11430); list.addItem(11431); list.addItem(11432);

        list.addItem(11433); list.addItem(11434); list.addItem(11435); list.addItem(11436); list.addItem(11437); list.addItem(11438); list.addItem(11439); list.addItem(11440); list.addItem(11441); list.addItem(11442);

        list.addItem(11443); list.addItem(11444); list.addItem(11445); list.addItem(11446); list.addItem(11447); list.addItem(11448); list.addItem(11449); list.addItem(11450); list.addItem(11451); list.addItem(11452);

        list.addItem(11453); list.addItem(11454); list.addItem(11455); list.addItem(11456); list.addItem(11457); list.addItem(11458); list.addItem(11459); list.addItem(11460); list.addItem(11461); list.addItem(11462);

        list.addItem(11463); list.addItem(11464); list.addItem(11465); list.addItem(11466); list.addItem(11467); list.addItem(11468); list.addItem(11469); list.addItem(11470); list.addItem(11471); list.addItem(11472);

        list.addItem(11473); list.addItem(11474); list.addItem(11475); list.addItem(11476); list.addItem(11477); list.addItem(11478); list.addItem(11479); list.addItem(11480); list.addItem(11481); list.addItem(11482);

        list.addItem(11483); list.addItem(11484); list.addItem(11485); list.addItem(11486); list.addItem(11487); list.addItem(11488); list.addItem(11489); list.addItem(11490); list.addItem(11491); list.addItem(11492);

        list.addItem(11493); list.addItem(11494); list.addItem(11495); list.addItem(11496); list.addItem(11497); list.addItem(11498); list.addItem(11499); list.addItem(11500); list.addItem(11501); list.addItem(11502);

        list.addItem(11503); list.addItem(11504); list.addItem(11505); list.addItem(11506); list.addItem(11507); list.addItem(11508); list.addItem(11509); list.addItem(11510); list.addItem(11511); list.addItem(11512);

        list.addItem(11513); list.addItem(11514); list.addItem(11515); list.addItem(11516); list.addItem(11517); list.addItem(11518); list.addItem(11519); list.addItem(11520); list.addItem(11521); list.addItem(11522);

        list.addItem(11523); list.addItem(11524); list.addItem(11525); list.addItem(11526); list.addItem(11527); list.addItem(11528); list.addItem(11529); list.addItem(11530); list.addItem(11531); list.addItem(11532);

        list.addItem(11533); list.addItem(11534); list.addItem(11535); list.addItem(11536); list.addItem(11537); list.addItem(11538); list.addItem(11539); list.addItem(11540); list.addItem(11541); list.addItem(11542);

        list.addItem(11543); list.addItem(11544); list.addItem(11545); list.addItem(11546); list.addItem(11547); list.addItem(11548); list.addItem(11549); list.addItem(11550); list.addItem(11551); list.addItem(11552);

        list.addItem(11553); list.addItem(11554); list.addItem(11555); list.addItem(11556); list.addItem(11557); list.addItem(11558); list.addItem(11559); list.addItem(11560); list.addItem(11561); list.addItem(11562);

        list.addItem(11563); list.addItem(11564); list.addItem(11565); list.addItem(11566); list.addItem(11567); list.addItem(11568); list.addItem(11569); list.addItem(11570); list.addItem(11571); list.addItem(11572);

        list.addItem(11573); list.addItem(11574); list.addItem(11575); list.addItem(11576); list.addItem(11577); list.addItem(11578); list.addItem(11579); list.addItem(11580); list.addItem(11581); list.addItem(11582);

        list.addItem(11583); list.addItem(11584); list.addItem(11585); list.addItem(11586); list.addItem(11587); list.addItem(11588); list.addItem(11589); list.addItem(11590); list.addItem(11591); list.addItem(11592);

        list.addItem(11593); list.addItem(11594); list.addItem(11595); list.addItem(11596); list.addItem(11597); list.addItem(11598); list.addItem(11599); list.addItem(11600); list.addItem(11601); list.addItem(11602);

        list.addItem(11603); list.addItem(11604); list.addItem(11605); list.addItem(11606); list.addItem(11607); list.addItem(11608); list.addItem(11609); list.addItem(11610); list.addItem(11611); list.addItem(11612);

        list.addItem(11613); list.addItem(11614); list.addItem(11615); list.addItem(11616); list.addItem(11617); list.addItem(11618); list.addItem(11619); list.addItem(11620); list.addItem(11621); list.addItem(11622);

        list.addItem(11623); list.addItem(11624); list.addItem(11625); list.addItem(11626); list.addItem(11627); list.addItem(11628); list.addItem(11629); list.addItem(11630); list.addItem(11631); list.addItem(11632);

        list.addItem(11633); list.addItem(11634); list.addItem(11635); list.addItem(11636); list.addItem(11637); list.addItem(11638); list.addItem(11639); list.addItem(11640); list.addItem(11641); list.addItem(11642);

        list.addItem(11643); list.addItem(11644); list.addItem(11645); list.addItem(11646); list.addItem(11647); list.addItem(11648); list.addItem(11649); list.addItem(11650); list.addItem(11651); list.addItem(11652);

        list.addItem(11653); list.addItem(11654); list.addItem(11655); list.addItem(11656); list.addItem(11657); list.addItem(11658); list.addItem(11659); list.addItem(11660); list.addItem(11661); list.addItem(11662);

        list.addItem(11663); list.addItem(11664); list.addItem(11665); list.addItem(11666); list.addItem(11667); list.addItem(11668); list.addItem(11669); list.addItem(11670); list.addItem(11671); list.addItem(11672);

        list.addItem(11673); list.addItem(11674); list.addItem(11675); list.addItem(11676); list.addItem(11677); list.addItem(11678); list.addItem(11679); list.addItem(11680); list.addItem(11681); list.addItem(11682);

        list.addItem(11683); list.addItem(11684); list.addItem(11685); list.addItem(11686); list.addItem(11687); list.addItem(11688); list.addItem(11689); list.addItem(11690); list.addItem(11691); list.addItem(11692);

        list.addItem(11693); list.addItem(11694); list.addItem(11695); list.addItem(11696); list.addItem(11697); list.addItem(11698); list.addItem(11699); list.addItem(11700); list.addItem(11701); list.addItem(11702);

        list.addItem(11703); list.addItem(11704); list.addItem(11705); list.addItem(11706); list.addItem(11707); list.addItem(11708); list.addItem(11709); list.addItem(11710); list.addItem(11711); list.addItem(11712);

        list.addItem(11713); list.addItem(11714); list.addItem(11715); list.addItem(11716); list.addItem(11717); list.addItem(11718); list.addItem(11719); list.addItem(11720); list.addItem(11721); list.addItem(11722);

        list.addItem(11723); list.addItem(11724); list.addItem(11725); list.addItem(11726); list.addItem(11727); list.addItem(11728); list.addItem(11729); list.addItem(11730); list.addItem(11731); list.addItem(11732);

        list.addItem(11733); list.addItem(11734); list.addItem(11735); list.addItem(11736); list.addItem(11737); list.addItem(11738); list.addItem(11739); list.addItem(11740); list.addItem(11741); list.addItem(11742);

        list.addItem(11743); list.addItem(11744); list.addItem(11745); list.addItem(11746); list.addItem(11747); list.addItem(11748); list.addItem(11749); list.addItem(11750); list.addItem(11751); list.addItem(11752);

        list.addItem(11753); list.addItem(11754); list.addItem(11755); list.addItem(11756); list.addItem(11757); list.addItem(11758); list.addItem(11759); list.addItem(11760); list.addItem(11761); list.addItem(11762);

        list.addItem(11763); list.addItem(11764); list.addItem(11765); list.addItem(11766); list.addItem(11767); list.addItem(11768); list.addItem(11769); list.addItem(11770); list.addItem(11771); list.addItem(11772);

        list.addItem(11773); list.addItem(11774); list.addItem(11775); list.addItem(11776); list.addItem(11777); list.addItem(11778); list.addItem(11779); list.addItem(11780); list.addItem(11781); list.addItem(11782);

        list.addItem(11783); list.addItem(11784); list.addItem(11785); list.addItem(11786); list.addItem(11787); list.addItem(11788); list.addItem(11789); list.addItem(11790); list.addItem(11791); list.addItem(11792);

        list.addItem(11793); list.addItem(11794); list.addItem(11795); list.addItem(11796); list.addItem(11797); list.addItem(11798); list.addItem(11799); list.addItem(11800); list.addItem(11801); list.addItem(11802);

        list.addItem(11803); list.addItem(11804); list.addItem(11805); list.addItem(11806); list.addItem(11807); list.addItem(11808); list.addItem(11809); list.addItem(11810); list.addItem(11811); list.addItem(11812);

        list.addItem(11813); list.addItem(11814); list.addItem(11815); list.addItem(11816); list.addItem(11817); list.addItem(11818); list.addItem(11819); list.addItem(11820); list.addItem(11821); list.addItem(11822);

        list.addItem(11823); list.addItem(11824); list.addItem(11825); list.addItem(11826); list.addItem(11827); list.addItem(11828); list.addItem(11829); list.addItem(11830); list.addItem(11831); list.addItem(11832);

        list.addItem(11833); list.addItem(11834); list.addItem(11835); list.addItem(11836); list.addItem(11837); list.addItem(11838); list.addItem(11839); list.addItem(11840); list.addItem(11841); list.addItem(11842);

        list.addItem(11843); list.addItem(11844); list.addItem(11845); list.addItem(11846); list.addItem(11847); list.addItem(11848); list.addItem(11849); list.addItem(11850); list.addItem(11851); list.addItem(11852);

        list.addItem(11853); list.addItem(11854); list.addItem(11855); list.addItem(11856); list.addItem(11857); list.addItem(11858); list.addItem(11859); list.addItem(11860); list.addItem(11861); list.addItem(11862);

        list.addItem(11863); list.addItem(11864); list.addItem(11865); list.addItem(11866); list.addItem(11867); list.addItem(11868); list.addItem(11869); list.addItem(11870); list.addItem(11871); list.addItem(11872);

        list.addItem(11873); list.addItem(11874); list.addItem(11875); list.addItem(11876); list.addItem(11877); list.addItem(11878); list.addItem(11879); list.addItem(11880); list.addItem(11881); list.addItem(11882);

        list.addItem(11883); list.addItem(11884); list.addItem(11885); list.addItem(11886); list.addItem(11887); list.addItem(11888); list.addItem(11889); list.addItem(11890); list.addItem(11891); list.addItem(11892);

        list.addItem(11893); list.addItem(11894); list.addItem(11895); list.addItem(11896); list.addItem(11897); list.addItem(11898); list.addItem(11899); list.addItem(11900); list.addItem(11901); list.addItem(11902);

        list.addItem(11903); list.addItem(11904); list.addItem(11905); list.addItem(11906); list.addItem(11907); list.addItem(11908); list.addItem(11909); list.addItem(11910); list.addItem(11911); list.addItem(11912);

        list.addItem(11913); list.addItem(11914); list.addItem(11915); list.addItem(11916); list.addItem(11917); list.addItem(11918); list.addItem(11919); list.addItem(11920); list.addItem(11921); list.addItem(11922);

        list.addItem(11923); list.addItem(11924); list.addItem(11925); list.addItem(11926); list.addItem(11927); list.addItem(11928); list.addItem(11929); list.addItem(11930); list.addItem(11931); list.addItem(11932);

        list.addItem(11933); list.addItem(11934); list.addItem(11935); list.addItem(11936); list.addItem(11937); list.addItem(11938); list.addItem(11939); list.addItem(11940); list.addItem(11941); list.addItem(11942);

        list.addItem(11943); list.addItem(11944); list.addItem(11945); list.addItem(11946); list.addItem(11947); list.addItem(11948); list.addItem(11949); list.addItem(11950); list.addItem(11951); list.addItem(11952);

        list.addItem(11953); list.addItem(11954); list.addItem(11955); list.addItem(11956); list.addItem(11957); list.addItem(11958); list.addItem(11959); list.addItem(11960); list.addItem(11961); list.addItem(11962);

        list.addItem(11963); list.addItem(11964); list.addItem(11965); list.addItem(11966); list.addItem(11967); list.addItem(11968); list.addItem(11969); list.addItem(11970); list.addItem(11971); list.addItem(11972);

        list.addItem(11973); list.addItem(11974); list.addItem(11975); list.addItem(11976); list.addItem(11977); list.addItem(11978); list.addItem(11979); list.addItem(11980); list.addItem(11981); list.addItem(11982);

        list.addItem(11983); list.addItem(11984); list.addItem(11985); list.addItem(11986); list.addItem(11987); list.addItem(11988); list.addItem(11989); list.addItem(11990); list.addItem(11991); list.addItem(11992);

        // This line holds indices 2240 to 2249, values 11993 to 12002.
        list.addItem(11993); list.addItem(11994); list.addItem(11995); list.addItem(11996); list.addItem(11997); list.addItem(11998); list.addItem(11999); list.addItem(12000); list.addItem(12001); list.addItem(12002);

        list.addItem(12003); list.addItem(12004); list.addItem(12005); list.addItem(12006); list.addItem(12007); list.addItem(12008); list.addItem(12009); list.addItem(12010); list.addItem(12011); list.addItem(12012);

        list.addItem(12013); list.addItem(12014); list.addItem(12015); list.addItem(12016); list.addItem(12017); list.addItem(12018); list.addItem(12019); list.addItem(12020); list.addItem(12021); list.addItem(12022);

        list.addItem(12023); list.addItem(12024); list.addItem(12025); list.addItem(12026); list.addItem(12027); list.addItem(12028); list.addItem(12029); list.addItem(12030); list.addItem(12031); list.addItem(12032);

        list.addItem(12033); list.addItem(12034); list.addItem(12035); list.addItem(12036); list.addItem(12037); list.addItem(12038); list.addItem(12039); list.addItem(12040); list.addItem(12041); list.addItem(12042);

        list.addItem(12043); list.addItem(12044); list.addItem(12045); list.addItem(12046); list.addItem(12047); list.addItem(12048); list.addItem(12049); list.addItem(12050); list.addItem(12051); list.addItem(12052);

        list.addItem(12053); list.addItem(12054); list.addItem(12055); list.addItem(12056); list.addItem(12057); list.addItem(12058); list.addItem(12059); list.addItem(12060); list.addItem(12061); list.addItem(12062);

        list.addItem(12063); list.addItem(12064); list.addItem(12065); list.addItem(12066); list.addItem(12067); list.addItem(12068); list.addItem(12069); list.addItem(12070); list.addItem(12071); list.addItem(12072);

        list.addItem(12073); list.addItem(12074); list.addItem(12075); list.addItem(12076); list.addItem(12077); list.addItem(12078); list.addItem(12079); list.addItem(12080); list.addItem(12081); list.addItem(12082);

        list.addItem(12083); list.addItem(12084); list.addItem(12085); list.addItem(12086); list.addItem(12087); list.addItem(12088); list.addItem(12089); list.addItem(12090); list.addItem(12091); list.addItem(12092);

        list.addItem(12093); list.addItem(12094); list.addItem(12095); list.addItem(12096); list.addItem(12097); list.addItem(12098); list.addItem(12099); list.addItem(12100); list.addItem(12101); list.addItem(12102);

        list.addItem(12103); list.addItem(12104); list.addItem(12105); list.addItem(12106); list.addItem(12107); list.addItem(12108); list.addItem(12109); list.addItem(12110); list.addItem(12111); list.addItem(12112);

        list.addItem(12113); list.addItem(12114); list.addItem(12115); list.addItem(12116); list.addItem(12117); list.addItem(12118); list.addItem(12119); list.addItem(12120); list.addItem(12121); list.addItem(12122);

        list.addItem(12123); list.addItem(12124); list.addItem(12125); list.addItem(12126); list.addItem(12127); list.addItem(12128); list.addItem(12129); list.addItem(12130); list.addItem(12131); list.addItem(12132);

        list.addItem(12133); list.addItem(12134); list.addItem(12135); list.addItem(12136); list.addItem(12137); list.addItem(12138); list.addItem(12139); list.addItem(12140); list.addItem(12141); list.addItem(12142);

        list.addItem(12143); list.addItem(12144); list.addItem(12145); list.addItem(12146); list.addItem(12147); list.addItem(12148); list.addItem(12149); list.addItem(12150); list.addItem(12151); list.addItem(12152);

        list.addItem(12153); list.addItem(12154); list.addItem(12155); list.addItem(12156); list.addItem(12157); list.addItem(12158); list.addItem(12159); list.addItem(12160); list.addItem(12161); list.addItem(12162);

        list.addItem(12163); list.addItem(12164); list.addItem(12165); list.addItem(12166); list.addItem(12167); list.addItem(12168); list.addItem(12169); list.addItem(12170); list.addItem(12171); list.addItem(12172);

        list.addItem(12173); list.addItem(12174); list.addItem(12175); list.addItem(12176); list.addItem(12177); list.addItem(12178); list.addItem(12179); list.addItem(12180); list.addItem(12181); list.addItem(12182);

        list.addItem(12183); list.addItem(12184); list.addItem(12185); list.addItem(12186); list.addItem(12187); list.addItem(12188); list.addItem(12189); list.addItem(12190); list.addItem(12191); list.addItem(12192);

        list.addItem(12193); list.addItem(12194); list.addItem(12195); list.addItem(12196); list.addItem(12197); list.addItem(12198); list.addItem(12199); list.addItem(12200); list.addItem(12201); list.addItem(12202);

        list.addItem(12203); list.addItem(12204); list.addItem(12205); list.addItem(12206); list.addItem(12207); list.addItem(12208); list.addItem(12209); list.addItem(12210); list.addItem(12211); list.addItem(12212);

        list.addItem(12213); list.addItem(12214); list.addItem(12215); list.addItem(12216); list.addItem(12217); list.addItem(12218); list.addItem(12219); list.addItem(12220); list.addItem(12221); list.addItem(12222);

        list.addItem(12223); list.addItem(12224); list.addItem(12225); list.addItem(12226); list.addItem(12227); list.addItem(12228); list.addItem(12229); list.addItem(12230); list.addItem(12231); list.addItem(12232);

        list.addItem(12233); list.addItem(12234); list.addItem(12235); list.addItem(12236); list.addItem(12237); list.addItem(12238); list.addItem(12239); list.addItem(12240); list.addItem(12241); list.addItem(12242);

        list.addItem(12243); list.addItem(12244); list.addItem(12245); list.addItem(12246); list.addItem(12247); list.addItem(12248); list.addItem(12249); list.addItem(12250); list.addItem(12251); list.addItem(12252);

        list.addItem(12253); list.addItem(12254); list.addItem(12255); list.addItem(12256); list.addItem(12257); list.addItem(12258); list.addItem(12259); list.addItem(12260); list.addItem(12261); list.addItem(12262);

        list.addItem(12263); list.addItem(12264); list.addItem(12265); list.addItem(12266); list.addItem(12267); list.addItem(12268); list.addItem(12269); list.addItem(12270); list.addItem(12271); list.addItem(12272);

        list.addItem(12273); list.addItem(12274); list.addItem(12275); list.addItem(12276); list.addItem(12277); list.addItem(12278); list.addItem(12279); list.addItem(12280); list.addItem(12281); list.addItem(12282);

        list.addItem(12283); list.addItem(12284); list.addItem(12285); list.addItem(12286); list.addItem(12287); list.addItem(12288); list.addItem(12289); list.addItem(12290); list.addItem(12291); list.addItem(12292);

        list.addItem(12293); list.addItem(12294); list.addItem(12295); list.addItem(12296); list.addItem(12297); list.addItem(12298); list.addItem(12299); list.addItem(12300); list.addItem(12301); list.addItem(12302);

        list.addItem(12303); list.addItem(12304); list.addItem(12305); list.addItem(12306); list.addItem(12307); list.addItem(12308); list.addItem(12309); list.addItem(12310); list.addItem(12311); list.addItem(12312);

        list.addItem(12313); list.addItem(12314); list.addItem(12315); list.addItem(12316); list.addItem(12317); list.addItem(12318); list.addItem(12319); list.addItem(12320); list.addItem(12321); list.addItem(12322);

        list.addItem(12323); list.addItem(12324); list.addItem(12325); list.addItem(12326); list.addItem(12327); list.addItem(12328); list.addItem(12329); list.addItem(12330); list.addItem(12331); list.addItem(12332);

        list.addItem(12333); list.addItem(12334); list.addItem(12335); list.addItem(12336); list.addItem(12337); list.addItem(12338); list.addItem(12339); list.addItem(12340); list.addItem(12341); list.addItem(12342);

        list.addItem(12343); list.addItem(12344); list.addItem(12345); list.addItem(12346); list.addItem(12347); list.addItem(12348); list.addItem(12349); list.addItem(12350); list.addItem(12351); list.addItem(12352);

        list.addItem(12353); list.addItem(12354); list.addItem(12355); list.addItem(12356); list.addItem(12357); list.addItem(12358); list.addItem(12359); list.addItem(12360); list.addItem(12361); list.addItem(12362);

        list.addItem(12363); list.addItem(12364); list.addItem(12365); list.addItem(12366); list.addItem(12367); list.addItem(12368); list.addItem(12369); list.addItem(12370); list.addItem(12371); list.addItem(12372);

        list.addItem(12373); list.addItem(12374); list.addItem(12375); list.addItem(12376); list.addItem(12377); list.addItem(12378); list.addItem(12379); list.addItem(12380); list.addItem(12381); list.addItem(12382);

        list.addItem(12383); list.addItem(12384); list.addItem(12385); list.addItem(12386); list.addItem(12387); list.addItem(12388); list.addItem(12389); list.addItem(12390); list.addItem(12391); list.addItem(12392);

        list.addItem(12393); list.addItem(12394); list.addItem(12395); list.addItem(12396); list.addItem(12397); list.addItem(12398); list.addItem(12399); list.addItem(12400); list.addItem(12401); list.addItem(12402);

        list.addItem(12403); list.addItem(12404); list.addItem(12405); list.addItem(12406); list.addItem(12407); list.addItem(12408); list.addItem(12409); list.addItem(12410); list.addItem(12411); list.addItem(12412);

        list.addItem(12413); list.addItem(12414); list.addItem(12415); list.addItem(12416); list.addItem(12417); list.addItem(12418); list.addItem(12419); list.addItem(12420); list.addItem(12421); list.addItem(12422);

        list.addItem(12423); list.addItem(12424); list.addItem(12425); list.addItem(12426); list.addItem(12427); list.addItem(12428); list.addItem(12429); list.addItem(12430); list.addItem(12431); list.addItem(12432);

        list.addItem(12433); list.addItem(12434); list.addItem(12435); list.addItem(12436); list.addItem(12437); list.addItem(12438); list.addItem(12439); list.addItem(12440); list.addItem(12441); list.addItem(12442);

        list.addItem(12443); list.addItem(12444); list.addItem(12445); list.addItem(12446); list.addItem(12447); list.addItem(12448); list.addItem(12449); list.addItem(12450); list.addItem(12451); list.addItem(12452);

        list.addItem(12453); list.addItem(12454); list.addItem(12455); list.addItem(12456); list.addItem(12457); list.addItem(12458); list.addItem(12459); list.addItem(12460); list.addItem(12461); list.addItem(12462);

        list.addItem(12463); list.addItem(12464); list.addItem(12465); list.addItem(12466); list.addItem(12467); list.addItem(12468); list.addItem(12469); list.addItem(12470); list.addItem(12471); list.addItem(12472);

        list.addItem(12473); list.addItem(12474); list.addItem(12475); list.addItem(12476); list.addItem(12477); list.addItem(12478); list.addItem(12479); list.addItem(12480); list.addItem(12481); list.addItem(12482);

        list.addItem(12483); list.addItem(12484); list.addItem(12485); list.addItem(12486); list.addItem(12487); list.addItem(12488); list.addItem(12489); list.addItem(12490); list.addItem(12491); list.addItem(12492);

        list.addItem(12493); list.addItem(12494); list.addItem(12495); list.addItem(12496); list.addItem(12497); list.addItem(12498); list.addItem(12499); list.addItem(12500); list.addItem(12501); list.addItem(12502);

        list.addItem(12503); list.addItem(12504); list.addItem(12505); list.addItem(12506); list.addItem(12507); list.addItem(12508); list.addItem(12509); list.addItem(12510); list.addItem(12511); list.addItem(12512);

        list.addItem(12513); list.addItem(12514); list.addItem(12515); list.addItem(12516); list.addItem(12517); list.addItem(12518); list.addItem(12519); list.addItem(12520); list.addItem(12521); list.addItem(12522);

        list.addItem(12523); list.addItem(12524); list.addItem(12525); list.addItem(12526); list.addItem(12527); list.addItem(12528); list.addItem(12529); list.addItem(12530); list.addItem(12531); list.addItem(12532);

        list.addItem(12533); list.addItem(12534); list.addItem(12535); list.addItem(12536); list.addItem(12537); list.addItem(12538); list.addItem(12539); list.addItem(12540); list.addItem(12541); list.addItem(12542);

        list.addItem(12543); list.addItem(12544); list.addItem(12545); list.addItem(12546); list.addItem(12547); list.addItem(12548); list.addItem(12549); list.addItem(12550); list.addItem(12551); list.addItem(12552);

        list.addItem(12553); list.addItem(12554); list.addItem(12555); list.addItem(12556); list.addItem(12557); list.addItem(12558); list.addItem(12559); list.addItem(12560); list.addItem(12561); list.addItem(12562);

        list.addItem(12563); list.addItem(12564); list.addItem(12565); list.addItem(12566); list.addItem(12567); list.addItem(12568); list.addItem(12569); list.addItem(12570); list.addItem(12571); list.addItem(12572);

        list.addItem(12573); list.addItem(12574); list.addItem(12575); list.addItem(12576); list.addItem(12577); list.addItem(12578); list.addItem(12579); list.addItem(12580); list.addItem(12581); list.addItem(12582);

        list.addItem(12583); list.addItem(12584); list.addItem(12585); list.addItem(12586); list.addItem(12587); list.addItem(12588); list.addItem(12589); list.addItem(12590); list.addItem(12591); list.addItem(12592);

        list.addItem(12593); list.addItem(12594); list.addItem(12595); list.addItem(12596); list.addItem(12597); list.addItem(12598); list.addItem(12599); list.addItem(12600); list.addItem(12601); list.addItem(12602);

        list.addItem(12603); list.addItem(12604); list.addItem(12605); list.addItem(12606); list.addItem(12607); list.addItem(12608); list.addItem(12609); list.addItem(12610); list.addItem(12611); list.addItem(12612);

        list.addItem(12613); list.addItem(12614); list.addItem(12615); list.addItem(12616); list.addItem(12617); list.addItem(12618); list.addItem(12619); list.addItem(12620); list.addItem(12621); list.addItem(12622);

        list.addItem(12623); list.addItem(12624); list.addItem(12625); list.addItem(12626); list.addItem(12627); list.addItem(12628); list.addItem(12629); list.addItem(12630); list.addItem(12631); list.addItem(12632);

        list.addItem(12633); list.addItem(12634); list.addItem(12635); list.addItem(12636); list.addItem(12637); list.addItem(12638); list.addItem(12639); list.addItem(12640); list.addItem(12641); list.addItem(12642);

        list.addItem(12643); list.addItem(12644); list.addItem(12645); list.addItem(12646); list.addItem(12647); list.addItem(12648); list.addItem(12649); list.addItem(12650); list.addItem(12651); list.addItem(12652);

        list.addItem(12653); list.addItem(12654); list.addItem(12655); list.addItem(12656); list.addItem(12657); list.addItem(12658); list.addItem(12659); list.addItem(12660); list.addItem(12661); list.addItem(12662);

        list.addItem(12663); list.addItem(12664); list.addItem(12665); list.addItem(12666); list.addItem(12667); list.addItem(12668); list.addItem(12669); list.addItem(12670); list.addItem(12671); list.addItem(12672);

        list.addItem(12673); list.addItem(12674); list.addItem(12675); list.addItem(12676); list.addItem(12677); list.addItem(12678); list.addItem(12679); list.addItem(12680); list.addItem(12681); list.addItem(12682);

        list.addItem(12683); list.addItem(12684); list.addItem(12685); list.addItem(12686); list.addItem(12687); list.addItem(12688); list.addItem(12689); list.addItem(12690); list.addItem(12691); list.addItem(12692);

        list.addItem(12693); list.addItem(12694); list.addItem(12695); list.addItem(12696); list.addItem(12697); list.addItem(12698); list.addItem(12699); list.addItem(12700); list.addItem(12701); list.addItem(12702);

        list.addItem(12703); list.addItem(12704); list.addItem(12705); list.addItem(12706); list.addItem(12707); list.addItem(12708); list.addItem(12709); list.addItem(12710); list.addItem(12711); list.addItem(12712);

        list.addItem(12713); list.addItem(12714); list.addItem(12715); list.addItem(12716); list.addItem(12717); list.addItem(12718); list.addItem(12719); list.addItem(12720); list.addItem(12721); list.addItem(12722);

        list.addItem(12723); list.addItem(12724); list.addItem(12725); list.addItem(12726); list.addItem(12727); list.addItem(12728); list.addItem(12729); list.addItem(12730); list.addItem(12731); list.addItem(12732);

        list.addItem(12733); list.addItem(12734); list.addItem(12735); list.addItem(12736); list.addItem(12737); list.addItem(12738); list.addItem(12739); list.addItem(12740); list.addItem(12741); list.addItem(12742);

        list.addItem(12743); list.addItem(12744); list.addItem(12745); list.addItem(12746); list.addItem(12747); list.addItem(12748); list.addItem(12749); list.addItem(12750); list.addItem(12751); list.addItem(12752);

        list.addItem(12753); list.addItem(12754); list.addItem(12755); list.addItem(12756); list.addItem(12757); list.addItem(12758); list.addItem(12759); list.addItem(12760); list.addItem(12761); list.addItem(12762);

        list.addItem(12763); list.addItem(12764); list.addItem(12765); list.addItem(12766); list.addItem(12767); list.addItem(12768); list.addItem(12769); list.addItem(12770); list.addItem(12771); list.addItem(12772);

        list.addItem(12773); list.addItem(12774); list.addItem(12775); list.addItem(12776); list.addItem(12777); list.addItem(12778); list.addItem(12779); list.addItem(12780); list.addItem(12781); list.addItem(12782);

        list.addItem(12783); list.addItem(12784); list.addItem(12785); list.addItem(12786); list.addItem(12787); list.addItem(12788); list.addItem(12789); list.addItem(12790); list.addItem(12791); list.addItem(12792);

        list.addItem(12793); list.addItem(12794); list.addItem(12795); list.addItem(12796); list.addItem(12797); list.addItem(12798); list.addItem(12799); list.addItem(12800); list.addItem(12801); list.addItem(12802);

        list.addItem(12803); list.addItem(12804); list.addItem(12805); list.addItem(12806); list.addItem(12807); list.addItem(12808); list.addItem(12809); list.addItem(12810); list.addItem(12811); list.addItem(12812);

        list.addItem(12813); list.addItem(12814); list.addItem(12815); list.addItem(12816); list.addItem(12817); list.addItem(12818); list.addItem(12819); list.addItem(12820); list.addItem(12821); list.addItem(12822);

        list.addItem(12823); list.addItem(12824); list.addItem(12825); list.addItem(12826); list.addItem(12827); list.addItem(12828); list.addItem(12829); list.addItem(12830); list.addItem(12831); list.addItem(12832);

        list.addItem(12833); list.addItem(12834); list.addItem(12835); list.addItem(12836); list.addItem(12837); list.addItem(12838); list.addItem(12839); list.addItem(12840); list.addItem(12841); list.addItem(12842);

        list.addItem(12843); list.addItem(12844); list.addItem(12845); list.addItem(12846); list.addItem(12847); list.addItem(12848); list.addItem(12849); list.addItem(12850); list.addItem(12851); list.addItem(12852);

        list.addItem(12853); list.addItem(12854); list.addItem(12855); list.addItem(12856); list.addItem(12857); list.addItem(12858); list.addItem(12859); list.addItem(12860); list.addItem(12861); list.addItem(12862);

        list.addItem(12863); list.addItem(12864); list.addItem(12865); list.addItem(12866); list.addItem(12867); list.addItem(12868); list.addItem(12869); list.addItem(12870); list.addItem(12871); list.addItem(12872);

        list.addItem(12873); list.addItem(12874); list.addItem(12875); list.addItem(12876); list.addItem(12877); list.addItem(12878); list.addItem(12879); list.addItem(12880); list.addItem(12881); list.addItem(12882);

        list.addItem(12883); list.addItem(12884); list.addItem(12885); list.addItem(12886); list.addItem(12887); list.addItem(12888); list.addItem(12889); list.addItem(12890); list.addItem(12891); list.addItem(12892);

        list.addItem(12893); list.addItem(12894); list.addItem(12895); list.addItem(12896); list.addItem(12897); list.addItem(12898); list.addItem(12899); list.addItem(12900); list.addItem(12901); list.addItem(12902);

        list.addItem(12903); list.addItem(12904); list.addItem(12905); list.addItem(12906); list.addItem(12907); list.addItem(12908); list.addItem(12909); list.addItem(12910); list.addItem(12911); list.addItem(12912);

        list.addItem(12913); list.addItem(12914); list.addItem(12915); list.addItem(12916); list.addItem(12917); list.addItem(12918); list.addItem(12919); list.addItem(12920); list.addItem(12921); list.addItem(12922);

        list.addItem(12923); list.addItem(12924); list.addItem(12925); list.addItem(12926); list.addItem(12927); list.addItem(12928); list.addItem(12929); list.addItem(12930); list.addItem(12931); list.addItem(12932);

        list.addItem(12933); list.addItem(12934); list.addItem(12935); list.addItem(12936); list.addItem(12937); list.addItem(12938); list.addItem(12939); list.addItem(12940); list.addItem(12941); list.addItem(12942);

        list.addItem(12943); list.addItem(12944); list.addItem(12945); list.addItem(12946); list.addItem(12947); list.addItem(12948); list.addItem(12949); list.addItem(12950); list.addItem(12951); list.addItem(12952);

        list.addItem(12953); list.addItem(12954); list.addItem(12955); list.addItem(12956); list.addItem(12957); list.addItem(12958); list.addItem(12959); list.addItem(12960); list.addItem(12961); list.addItem(12962);

        list.addItem(12963); list.addItem(12964); list.addItem(12965); list.addItem(12966); list.addItem(12967); list.addItem(12968); list.addItem(12969); list.addItem(12970); list.addItem(12971); list.addItem(12972);

        list.addItem(12973); list.addItem(12974); list.addItem(12975); list.addItem(12976); list.addItem(12977); list.addItem(12978); list.addItem(12979); list.addItem(12980); list.addItem(12981); list.addItem(12982);

        list.addItem(12983); list.addItem(12984); list.addItem(12985); list.addItem(12986); list.addItem(12987); list.addItem(12988); list.addItem(12989); list.addItem(12990); list.addItem(12991); list.addItem(12992);

        // This line holds indices 3240 to 3249, values 12993 to 13002.
        list.addItem(12993); list.addItem(12994); list.addItem(12995); list.addItem(12996); list.addItem(12997); list.addItem(12998); list.addItem(12999); list.addItem(13000); list.addItem(13001); list.addItem(13002);

        list.addItem(13003); list.addItem(13004); list.addItem(13005); list.addItem(13006); list.addItem(13007); list.addItem(13008); list.addItem(13009); list.addItem(13010); list.addItem(13011); list.addItem(13012);

        list.addItem(13013); list.addItem(13014); list.addItem(13015); list.addItem(13016); list.addItem(13017); list.addItem(13018); list.addItem(13019); list.addItem(13020); list.addItem(13021); list.addItem(13022);

        list.addItem(13023); list.addItem(13024); list.addItem(13025); list.addItem(13026); list.addItem(13027); list.addItem(13028); list.addItem(13029); list.addItem(13030); list.addItem(13031); list.addItem(13032);

        list.addItem(13033); list.addItem(13034); list.addItem(13035); list.addItem(13036); list.addItem(13037); list.addItem(13038); list.addItem(13039); list.addItem(13040); list.addItem(13041); list.addItem(13042);

        list.addItem(13043); list.addItem(13044); list.addItem(13045); list.addItem(13046); list.addItem(13047); list.addItem(13048); list.addItem(13049); list.addItem(13050); list.addItem(13051); list.addItem(13052);

        list.addItem(13053); list.addItem(13054); list.addItem(13055); list.addItem(13056); list.addItem(13057); list.addItem(13058); list.addItem(13059); list.addItem(13060); list.addItem(13061); list.addItem(13062);

        list.addItem(13063); list.addItem(13064); list.addItem(13065); list.addItem(13066); list.addItem(13067); list.addItem(13068); list.addItem(13069); list.addItem(13070); list.addItem(13071); list.addItem(13072);

        list.addItem(13073); list.addItem(13074); list.addItem(13075); list.addItem(13076); list.addItem(13077); list.addItem(13078); list.addItem(13079); list.addItem(13080); list.addItem(13081); list.addItem(13082);

        list.addItem(13083); list.addItem(13084); list.addItem(13085); list.addItem(13086); list.addItem(13087); list.addItem(13088); list.addItem(13089); list.addItem(13090); list.addItem(13091); list.addItem(13092);

        list.addItem(13093); list.addItem(13094); list.addItem(13095); list.addItem(13096); list.addItem(13097); list.addItem(13098); list.addItem(13099); list.addItem(13100); list.addItem(13101); list.addItem(13102);

        list.addItem(13103); list.addItem(13104); list.addItem(13105); list.addItem(13106); list.addItem(13107); list.addItem(13108); list.addItem(13109); list.addItem(13110); list.addItem(13111); list.addItem(13112);

        list.addItem(13113); list.addItem(13114); list.addItem(13115); list.addItem(13116); list.addItem(13117); list.addItem(13118); list.addItem(13119); list.addItem(13120); list.addItem(13121); list.addItem(13122);

        list.addItem(13123); list.addItem(13124); list.addItem(13125); list.addItem(13126); list.addItem(13127); list.addItem(13128); list.addItem(13129); list.addItem(13130); list.addItem(13131); list.addItem(13132);

        list.addItem(13133); list.addItem(13134); list.addItem(13135); list.addItem(13136); list.addItem(13137); list.addItem(13138); list.addItem(13139); list.addItem(13140); list.addItem(13141); list.addItem(13142);

        list.addItem(13143); list.addItem(13144); list.addItem(13145); list.addItem(13146); list.addItem(13147); list.addItem(13148); list.addItem(13149); list.addItem(13150); list.addItem(13151); list.addItem(13152);

        list.addItem(13153); list.addItem(13154); list.addItem(13155); list.addItem(13156); list.addItem(13157); list.addItem(13158); list.addItem(13159); list.addItem(13160); list.addItem(13161); list.addItem(13162);

        list.addItem(13163); list.addItem(13164); list.addItem(13165); list.addItem(13166); list.addItem(13167); list.addItem(13168); list.addItem(13169); list.addItem(13170); list.addItem(13171); list.addItem(13172);

        list.addItem(13173); list.addItem(13174); list.addItem(13175); list.addItem(13176); list.addItem(13177); list.addItem(13178); list.addItem(13179); list.addItem(13180); list.addItem(13181); list.addItem(13182);

        list.addItem(13183); list.addItem(13184); list.addItem(13185); list.addItem(13186); list.addItem(13187); list.addItem(13188); list.addItem(13189); list.addItem(13190); list.addItem(13191); list.addItem(13192);

        list.addItem(13193); list.addItem(13194); list.addItem(13195); list.addItem(13196); list.addItem(13197); list.addItem(13198); list.addItem(13199); list.addItem(13200); list.addItem(13201); list.addItem(13202);

        list.addItem(13203); list.addItem(13204); list.addItem(13205); list.addItem(13206); list.addItem(13207); list.addItem(13208); list.addItem(13209); list.addItem(13210); list.addItem(13211); list.addItem(13212);

        list.addItem(13213); list.addItem(13214); list.addItem(13215); list.addItem(13216); list.addItem(13217); list.addItem(13218); list.addItem(13219); list.addItem(13220); list.addItem(13221); list.addItem(13222);

        list.addItem(13223); list.addItem(13224); list.addItem(13225); list.addItem(13226); list.addItem(13227); list.addItem(13228); list.addItem(13229); list.addItem(13230); list.addItem(13231); list.addItem(13232);

        // This is the last full line of ten: indices 3480 to 3489, values 13233 to 13242.
        list.addItem(13233); list.addItem(13234); list.addItem(13235); list.addItem(13236); list.addItem(13237); list.addItem(13238); list.addItem(13239); list.addItem(13240); list.addItem(13241); list.addItem(13242);

        // Only five values are added here, so the run ends at 13247 rather than 13252. 349 full
        // lines of ten plus these five give the 3495 values. The next integer, 13248, is the first
        // value of the list built by getIdSubsetList.
        list.addItem(13243); list.addItem(13244); list.addItem(13245); list.addItem(13246); list.addItem(13247);

        // The list returned here has 3495 entries, the first is 9753, and the last is 13247.
        // Changing either end changes the size and the bounds that any search over this list
        // meets.
        return list;
    }

    /**
     * Returns 34 integers in ascending order with no repeats, spread over 13248 to 14181. Every
     * value is above 13247, so this list shares no value with the one from getIdRangeList. Unlike
     * that list, this one has gaps, so a value's position cannot be worked out from the value. For
     * example, 13550 is at index 18, not at 13550 - 13248 = 302.
     */
    static List<Integer> getIdSubsetList() {
        // As with getIdRangeList, a new list is built on each call, so changes a caller makes to
        // it stay local.
        List<Integer> list = new List<Integer>();


        // This is a run of five consecutive values, indices 0 to 4. It starts exactly one past
        // 13247, the last value of the range list, so the two lists touch without overlapping.
        list.addItem(13248); list.addItem(13249); list.addItem(13250); list.addItem(13251); list.addItem(13252);

        // 13253, 13254 and 13255 are skipped. The run goes on with 13256 and 13257 at indices 5
        // and 6.
        list.addItem(13256); list.addItem(13257);

        // This line and the next two form one unbroken run from 13514 to 13524, which is 11 values
        // at indices 7 to 17. The split across three lines does not change the order.
        list.addItem(13514); list.addItem(13515); list.addItem(13516); list.addItem(13517);

        list.addItem(13518); list.addItem(13519); list.addItem(13520); list.addItem(13521);

        // This line closes the 13514 to 13524 run. The next value, 13550, comes after a gap of 25.
        list.addItem(13522); list.addItem(13523); list.addItem(13524);

        // From here through 14118 each value stands alone with gaps between them. 13550, 13556,
        // 13558, 13561, 13564, 13689, 14053 and 14118 take indices 18 to 25 in that order.
        list.addItem(13550);

        list.addItem(13556);

        list.addItem(13558);

        list.addItem(13561);

        list.addItem(13564);

        // 13689 is index 23. The gaps widen from here on, and this list keeps only ascending
        // order.
        list.addItem(13689);

        list.addItem(14053);

        // 14118 is index 25, the last of the single values before the closing runs.
        list.addItem(14118);

        // With the next line this forms the run 14173 to 14178, six values at indices 26 to 31.
        // Only the first five are on this line.
        list.addItem(14173); list.addItem(14174); list.addItem(14175); list.addItem(14176); list.addItem(14177);

        // 14178 ends the six-value run started on the line above. 14179 is skipped.
        list.addItem(14178);

        // 14180 and 14181 take indices 32 and 33 and close the list. 14181 is the largest value in
        // either list.
        list.addItem(14180); list.addItem(14181);

        // The list returned here has 34 entries: 5 + 2 + 11 + 8 single values + 6 + 2. Keeping the
        // values ascending and unique keeps every index given in the comments above correct.
        return list;
    }
}
